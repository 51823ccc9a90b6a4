/*
 * Converts CommentsItem, a 21-field comment record with a Count list and nested MediaUrls and
 * UserInfo objects, to and from JSON through Moshi. fromJson reads one object, dispatches each
 * name by its index in options, and rejects nulls for the Int and Long fields. It clears one mask
 * bit per key seen, and the mask chooses the plain constructor when all 21 keys appeared, or a
 * cached reflective defaults constructor otherwise. toJson writes all 21 keys in options order and
 * hands the nested types to their own adapters.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItemJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsItem>() {
  /**
   * There are twenty-one names, and each index is both the fromJson branch and the bit that key
   * clears. For example, url is index 18 and clears 1 shifted left by 18.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("childCount", "content",
      "counts", "createdAt", "groupId", "hashId", "id", "isActive", "isAnnon", "isEdited",
      "isFirstResponse", "markedHelpful", "lang", "mediaUrls", "parentId", "postId", "sentiment",
      "updatedAt", "url", "userId", "userInfo")

  /**
   * A primitive Int adapter shared by childCount, createdAt, groupId, id, the is-flags,
   * markedHelpful, parentId and postId. fromJson turns a null result from it into
   * Util.unexpectedNull for the named field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "childCount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * The Count, MediaUrls and UserInfo adapters come from the same Moshi instance, so the JSON
   * shape of those nested values is governed by those types' own adapters.
   */
  private val countsAdapter: JsonAdapter<List<CommentsItem.Count>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentsItem.Count::class.java),
      emptySet(), "counts")

  private val mediaUrlsAdapter: JsonAdapter<CommentsItem.MediaUrls> =
      moshi.adapter(CommentsItem.MediaUrls::class.java, emptySet(), "mediaUrls")

  /**
   * Only updatedAt is read as Long. createdAt goes through the Int adapter, so a createdAt number
   * outside Int range fails to parse.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "updatedAt")

  private val userInfoAdapter: JsonAdapter<CommentsItem.UserInfo> =
      moshi.adapter(CommentsItem.UserInfo::class.java, emptySet(), "userInfo")

  /**
   * Holds the defaults constructor after the first object with a missing key needs it, so the
   * reflective lookup runs once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<CommentsItem>? = null

  override fun fromJson(reader: JsonReader): CommentsItem {
    // All bits start set and key n clears bit n, so bits 0 to 20 still set at the end name the
    // keys that were never seen.
    var mask = -1
    // The zeros and nulls here are placeholders. If a key never appears, its bit stays set and the
    // defaults constructor replaces the passed value with the declared default.
    var childCount = 0
    var content: String? = null
    var counts: List<CommentsItem.Count>? = null
    var createdAt = 0
    var groupId = 0
    var hashId: String? = null
    var id = 0
    var isActive = 0
    var isAnnon = 0
    var isEdited = 0
    var isFirstResponse = 0
    var markedHelpful = 0
    var lang: String? = null
    var mediaUrls: CommentsItem.MediaUrls? = null
    var parentId = 0
    var postId = 0
    var sentiment: String? = null
    var updatedAt = 0L
    var url: String? = null
    var userId: String? = null
    var userInfo: CommentsItem.UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for any name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including any nested object or array, so unknown
          // keys don't disturb reading the remaining names.
          reader.skipValue()
        }
        0 -> {
          // Unlike the String fields, an explicit null here throws the exception that
          // Util.unexpectedNull builds, naming childCount, and no CommentsItem is returned.
          childCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("childCount",
              "childCount", reader)
          mask = mask and (0xffffffff - 0b1).toInt()
        }
        1 -> {
          content = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b10).toInt()
        }
        2 -> {
          // counts has no null check, so an explicit null leaves counts null and still clears bit
          // 2.
          counts = countsAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b100).toInt()
        }
        3 -> {
          createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
          mask = mask and (0xffffffff - 0b1000).toInt()
        }
        4 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId",
              reader)
          mask = mask and (0xffffffff - 0b10000).toInt()
        }
        5 -> {
          hashId = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b100000).toInt()
        }
        6 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (0xffffffff - 0b1000000).toInt()
        }
        7 -> {
          isActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "isActive", reader)
          mask = mask and (0xffffffff - 0b10000000).toInt()
        }
        8 -> {
          isAnnon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnnon",
              "isAnnon", reader)
          mask = mask and (0xffffffff - 0b100000000).toInt()
        }
        9 -> {
          isEdited = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdited",
              "isEdited", reader)
          mask = mask and (0xffffffff - 0b1000000000).toInt()
        }
        10 -> {
          isFirstResponse = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isFirstResponse", "isFirstResponse", reader)
          mask = mask and (0xffffffff - 0b10000000000).toInt()
        }
        11 -> {
          markedHelpful = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markedHelpful",
              "markedHelpful", reader)
          mask = mask and (0xffffffff - 0b100000000000).toInt()
        }
        12 -> {
          lang = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b1000000000000).toInt()
        }
        13 -> {
          mediaUrls = mediaUrlsAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b10000000000000).toInt()
        }
        14 -> {
          parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
          mask = mask and (0xffffffff - 0b100000000000000).toInt()
        }
        15 -> {
          postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId",
              reader)
          mask = mask and (0xffffffff - 0b1000000000000000).toInt()
        }
        16 -> {
          sentiment = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b10000000000000000).toInt()
        }
        17 -> {
          // The Long adapter accepts values beyond Int range, and a null again aborts parsing
          // through Util.unexpectedNull.
          updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
          mask = mask and (0xffffffff - 0b100000000000000000).toInt()
        }
        18 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b1000000000000000000).toInt()
        }
        19 -> {
          userId = stringAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b10000000000000000000).toInt()
        }
        20 -> {
          userInfo = userInfoAdapter.fromJson(reader)
          mask = mask and (0xffffffff - 0b100000000000000000000).toInt()
        }
      }
    }
    reader.endObject()
    // 0xffe00000 has exactly bits 0 to 20 cleared. Example: JSON missing only url leaves bit 18
    // set, giving mask 0xffe40000, so the reflective branch runs.
    if (mask == 0xffe00000.toInt()) {
      // Every parameter was read, use the direct constructor.
      return CommentsItem(
          childCount,
          content,
          counts,
          createdAt,
          groupId,
          hashId,
          id,
          isActive,
          isAnnon,
          isEdited,
          isFirstResponse,
          markedHelpful,
          lang,
          mediaUrls,
          parentId,
          postId,
          sentiment,
          updatedAt,
          url,
          userId,
          userInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<CommentsItem> = this.constructorRef ?:
          CommentsItem::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          List::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
          String::class.java, CommentsItem.MediaUrls::class.java, Int::class.java, Int::class.java,
          String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
          CommentsItem.UserInfo::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The lookup above matches the 21 field types in declaration order, with updatedAt as
      // primitive long, then the Int mask and the marker type. Values are passed in that same
      // order, with mask telling the constructor which placeholders to replace with defaults, and
      // null in the marker slot.
      return localConstructor.newInstance(childCount, content, counts, createdAt, groupId, hashId,
          id, isActive, isAnnon, isEdited, isFirstResponse, markedHelpful, lang, mediaUrls,
          parentId, postId, sentiment, updatedAt, url, userId, userInfo, mask, null)
    }
  }

  /**
   * A null CommentsItem is rejected. A caller that wants JSON null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CommentsItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in options order, so output read back by fromJson maps each name to the same
    // branch. Null String fields keep or lose their names according to the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("childCount")
    intAdapter.toJson(writer, value.childCount)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("counts")
    countsAdapter.toJson(writer, value.counts)
    writer.name("createdAt")
    intAdapter.toJson(writer, value.createdAt)
    writer.name("groupId")
    intAdapter.toJson(writer, value.groupId)
    writer.name("hashId")
    stringAdapter.toJson(writer, value.hashId)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("isActive")
    intAdapter.toJson(writer, value.isActive)
    writer.name("isAnnon")
    intAdapter.toJson(writer, value.isAnnon)
    writer.name("isEdited")
    intAdapter.toJson(writer, value.isEdited)
    writer.name("isFirstResponse")
    intAdapter.toJson(writer, value.isFirstResponse)
    writer.name("markedHelpful")
    intAdapter.toJson(writer, value.markedHelpful)
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.name("mediaUrls")
    mediaUrlsAdapter.toJson(writer, value.mediaUrls)
    writer.name("parentId")
    intAdapter.toJson(writer, value.parentId)
    writer.name("postId")
    intAdapter.toJson(writer, value.postId)
    writer.name("sentiment")
    stringAdapter.toJson(writer, value.sentiment)
    writer.name("updatedAt")
    longAdapter.toJson(writer, value.updatedAt)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value.userInfo)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of the returned string: 21 characters of prefix, 12 of
   * CommentsItem and one closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CommentsItem").append(')')
  }
}
