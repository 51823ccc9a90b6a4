/*
 * Converts AddCommentRequest to and from JSON with Moshi, sharing one String adapter, one boxed
 * Int adapter and one String-to-String map adapter across its seven keys. fromJson reads the
 * object once and clears one mask bit for each known key it sees. The final mask picks the plain
 * constructor when every key appeared, or a cached reflective defaults constructor otherwise.
 * toJson writes all keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddCommentRequest>() {
  /**
   * Each name's index is the branch number in fromJson and the bit it clears: content is 0 and
   * postId is 6. Reordering names therefore means renumbering the branches and their bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "groupId", "isAnnon",
      "mediaUrls", "parentId", "userId", "postId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * javaObjectType asks for the boxed Integer adapter, so groupId, isAnnon, parentId and postId
   * can stay nullable.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "groupId")

  private val mediaUrlsAdapter: JsonAdapter<MutableMap<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "mediaUrls")

  @Volatile
  private var constructorRef: Constructor<AddCommentRequest>? = null

  override fun fromJson(reader: JsonReader): AddCommentRequest {
    // Starts with all 32 bits set, and key n clears bit n. Any of the low seven bits still set
    // marks a key missing from the JSON. A repeated key clears the same bit again, and its later
    // value wins.
    var mask = -1
    var content: String? = null
    var groupId: Int? = null
    var isAnnon: Int? = null
    var mediaUrls: MutableMap<String, String>? = null
    var parentId: Int? = null
    var userId: String? = null
    var postId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = stringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the field counts as present with a null
          // value.
          mask = mask and (0xffffffff - 0b1).toInt()
        }
        1 -> {
          groupId = intAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b10).toInt()
        }
        2 -> {
          isAnnon = intAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b100).toInt()
        }
        3 -> {
          mediaUrls = mediaUrlsAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b1000).toInt()
        }
        4 -> {
          parentId = intAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b10000).toInt()
        }
        5 -> {
          userId = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b100000).toInt()
        }
        6 -> {
          postId = intAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b1000000).toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly bits 0 to 6 cleared, which happens only when all seven keys appeared.
    // Example: JSON with only content and groupId leaves mask 0xfffffffc, so the reflective branch
    // runs.
    if (mask == 0xffffff80.toInt()) {
      // Every parameter was read, use the direct constructor.
      return AddCommentRequest(
          content,
          groupId,
          isAnnon,
          mediaUrls,
          parentId,
          userId,
          postId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<AddCommentRequest> = this.constructorRef ?:
          AddCommentRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, MutableMap::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The seven values come first, then mask, so the constructor uses the declared default for
      // every bit still set, then null for the marker parameter.
      return localConstructor.newInstance(content, groupId, isAnnon, mediaUrls, parentId, userId,
          postId, mask, null)
    }
  }

  /**
   * A null request throws instead of producing JSON null. Whether null-valued fields keep their
   * names in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: AddCommentRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("groupId")
    intAdapter.toJson(writer, value.groupId)
    writer.name("isAnnon")
    intAdapter.toJson(writer, value.isAnnon)
    writer.name("mediaUrls")
    mediaUrlsAdapter.toJson(writer, value.mediaUrls)
    writer.name("parentId")
    intAdapter.toJson(writer, value.parentId)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("postId")
    intAdapter.toJson(writer, value.postId)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddCommentRequest").append(')')
  }
}
