/*
 * Reads and writes RepliesItem as a JSON object with nineteen fixed keys, and hands each value to
 * a per-type Moshi adapter held in a field. fromJson records in a bit mask which keys it has seen.
 * When every key is present it calls the RepliesItem constructor directly. Otherwise it passes the
 * mask to a constructor that it looks up by reflection once and caches in constructorRef. toJson
 * writes all nineteen keys in the same order as options, and the nested counts, mediaUrls and
 * userInfo values go through the adapters the Moshi instance supplies.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepliesItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepliesItem>() {
  /**
   * Each key's position in this list is both the index selectName returns for it and the bit
   * fromJson clears for it, so inserting or reordering a name shifts both; the when branches and
   * mask values must be kept in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "counts", "createdAt",
      "groupId", "hashId", "id", "isActive", "isAnnon", "isEdited", "isFirstResponse", "lang",
      "mediaUrls", "parentId", "postId", "sentiment", "updatedAt", "url", "userId", "userInfo")

  /**
   * This one String adapter serves every String key (content, hashId, lang, sentiment, url,
   * userId), not only content.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val countsAdapter: JsonAdapter<List<RepliesItem.Count?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RepliesItem.Count::class.java),
      emptySet(), "counts")

  /**
   * The Int keys share this primitive adapter, and fromJson turns any null it yields into an error
   * that names the key instead of storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "createdAt")

  private val mediaUrlsAdapter: JsonAdapter<RepliesItem.MediaUrls> =
      moshi.adapter(RepliesItem.MediaUrls::class.java, emptySet(), "mediaUrls")

  /**
   * updatedAt uses the boxed Long type, so unlike the Int keys a JSON null is accepted and kept as
   * null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "updatedAt")

  private val userInfoAdapter: JsonAdapter<RepliesItem.UserInfo> =
      moshi.adapter(RepliesItem.UserInfo::class.java, emptySet(), "userInfo")

  @Volatile
  private var constructorRef: Constructor<RepliesItem>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RepliesItem").append(')') }

  /**
   * Parses one object in a single pass; if a key repeats, the later value wins because each branch
   * simply overwrites its slot.
   */
  override fun fromJson(reader: JsonReader): RepliesItem {
    var result0: String? = null
    var result1: List<RepliesItem.Count?>? = null
    // The Int slots start at 0 rather than null because the reflective constructor takes primitive
    // int parameters and cannot unbox null; a key never read keeps 0 and its mask bit stays set.
    var result2: Int? = 0
    var result3: Int? = 0
    var result4: String? = null
    var result5: Int? = 0
    var result6: Int? = 0
    var result7: Int? = 0
    var result8: Int? = 0
    var result9: Int? = 0
    var result10: String? = null
    var result11: RepliesItem.MediaUrls? = null
    var result12: Int? = 0
    var result13: Int? = 0
    var result14: String? = null
    var result15: Long? = null
    var result16: String? = null
    var result17: String? = null
    var result18: RepliesItem.UserInfo? = null
    // Starts with every bit set, and the branch for options index n clears bit n; reading only
    // "content" and "id" leaves -1 and ~0x1 and ~0x20, which is 0xFFFFFFDE.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result0 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            result1 = countsAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            result2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                "createdAt", reader)
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            result3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId",
                reader)
            mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
            result4 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
            result5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
            result6 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                "isActive", reader)
            mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
            result7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnnon",
                "isAnnon", reader)
            mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
            result8 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdited",
                "isEdited", reader)
            mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
            result9 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirstResponse",
                "isFirstResponse", reader)
            mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
            result10 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
            result11 = mediaUrlsAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
            result12 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
                "parentId", reader)
            mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
            result13 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId",
                reader)
            mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
            result14 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
            result15 = longAdapter.fromJson(reader)
            mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
            result16 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
            result17 = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
            result18 = userInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0x00040000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value, including any nested object or array, so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for the caller.
    reader.endObject()
    // ~0x7ffff has exactly the low nineteen bits clear, which happens only when every key in
    // options was read; the example mask 0xFFFFFFDE fails this test and takes the reflective path.
    if (mask0 == 0x0007ffff.inv()) {
      // On this path every Int slot was assigned a non-null value, so none of the !! casts can
      // fail here.
      return RepliesItem(
        content = result0,
        counts = result1,
        createdAt = result2!!,
        groupId = result3!!,
        hashId = result4,
        id = result5!!,
        isActive = result6!!,
        isAnnon = result7!!,
        isEdited = result8!!,
        isFirstResponse = result9!!,
        lang = result10,
        mediaUrls = result11,
        parentId = result12!!,
        postId = result13!!,
        sentiment = result14,
        updatedAt = result15,
        url = result16,
        userId = result17,
        userInfo = result18
      )
    }
    // Looks up the constructor Kotlin emits for default arguments: RepliesItem's nineteen property
    // types in declaration order, then an Int mask and a DefaultConstructorMarker. If
    // RepliesItem's properties or their types change, this list must change with them, or
    // getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<RepliesItem> = this.constructorRef ?:
        RepliesItem::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        RepliesItem.MediaUrls::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
        RepliesItem.UserInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the lookup; two threads racing here each find the same constructor, so whichever
        // write lands is equivalent.
        this.constructorRef = it }
    // The arguments keep the same order. mask0 tells Kotlin which parameters were not read, so
    // each of those that declares a default gets that default. The marker slot is passed as null.
    return localConstructor.newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result10,
        result11,
        result12,
        result13,
        result14,
        result15,
        result16,
        result17,
        result18,
        mask0,
        null
    )
  }

  /**
   * A null RepliesItem ends in NullPointerException rather than JSON null; callers that need null
   * output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RepliesItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null actually reaches the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("counts")
    countsAdapter.toJson(writer, value_.counts)
    writer.name("createdAt")
    intAdapter.toJson(writer, value_.createdAt)
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("hashId")
    stringAdapter.toJson(writer, value_.hashId)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("isActive")
    intAdapter.toJson(writer, value_.isActive)
    writer.name("isAnnon")
    intAdapter.toJson(writer, value_.isAnnon)
    writer.name("isEdited")
    intAdapter.toJson(writer, value_.isEdited)
    writer.name("isFirstResponse")
    intAdapter.toJson(writer, value_.isFirstResponse)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.name("mediaUrls")
    mediaUrlsAdapter.toJson(writer, value_.mediaUrls)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("postId")
    intAdapter.toJson(writer, value_.postId)
    writer.name("sentiment")
    stringAdapter.toJson(writer, value_.sentiment)
    writer.name("updatedAt")
    longAdapter.toJson(writer, value_.updatedAt)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }
}
