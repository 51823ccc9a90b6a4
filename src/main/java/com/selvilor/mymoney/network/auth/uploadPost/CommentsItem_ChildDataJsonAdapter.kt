/*
 * Converts between a JSON object and CommentsItem.ChildData, handing each field to a Moshi adapter
 * that is fetched once when the adapter is built. fromJson matches each name against the options
 * table and keeps the value in a local variable. It also clears one bit of a mask for each
 * defaulted parameter it reads. After the object is closed, that mask decides between the primary
 * constructor and a default-argument constructor found by reflection and cached in constructorRef
 * for later calls. toJson writes all twenty names back in options order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData.Count
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData.MediaUrls
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem.ChildData.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItem_ChildDataJsonAdapter(moshi: Moshi): JsonAdapter<ChildData>(){
  /**
   * selectName returns a name's position in this list, and that index also selects the when branch
   * and the mask bit. Inserting a name shifts all three, so the expected mask and the constructor
   * signature must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "counts", "createdAt",
      "groupId", "hashId", "id", "isActive", "isAnnon", "isEdited", "isFirstResponse", "lang",
      "markedHelpful", "mediaUrls", "parentId", "postId", "sentiment", "updatedAt", "url", "userId",
      "userInfo")

  /**
   * This one String adapter decodes content, hashId, lang, sentiment, url and userId. The last
   * argument only names a field for lookup messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val listOfCountAdapter: JsonAdapter<List<ChildData.Count>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Count::class.java), emptySet(),
      "counts")

  /**
   * Shared by all eleven Int fields. It yields Int?, so each caller must turn a JSON null into an
   * error itself.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "createdAt")

  private val mediaUrlsAdapter: JsonAdapter<ChildData.MediaUrls> =
      moshi.adapter(MediaUrls::class.java, emptySet(), "mediaUrls")

  private val userInfoAdapter: JsonAdapter<ChildData.UserInfo> =
      moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

  @Volatile
  private var constructorRef: Constructor<ChildData>? = null

  override fun fromJson(reader: JsonReader): ChildData {
    var content: String? = null
    var counts: List<ChildData.Count>? = null
    // An absent Int field keeps this 0 only until construction: its bit stays set, so the default
    // constructor uses the declared default instead.
    var createdAt: Int = 0
    var groupId: Int = 0
    var hashId: String? = null
    var id: Int = 0
    var isActive: Int = 0
    var isAnnon: Int = 0
    var isEdited: Int = 0
    var isFirstResponse: Int = 0
    var lang: String? = null
    var markedHelpful: Int = 0
    var mediaUrls: ChildData.MediaUrls? = null
    var parentId: Int = 0
    var postId: Int = 0
    var sentiment: String? = null
    var updatedAt: Int = 0
    var url: String? = null
    var userId: String? = null
    var userInfo: ChildData.UserInfo? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names missing from options return -1.
      when (reader.selectName(options)) {
        0 -> {
          content = stringAdapter.fromJson(reader)
          // Clears bit 0. A repeated "content" key overwrites the value and leaves the bit
          // cleared, so the last occurrence wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // counts clears no bit, so bit 1 stays set in the expected mask. An absent counts reaches
        // either constructor as null.
        1 -> counts = listOfCountAdapter.fromJson(reader)
        2 -> {
          // A JSON null for an Int field throws through Util.unexpectedNull, which names the field
          // and the reader path. No 0 is stored in that case.
          createdAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
              "groupId", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hashId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "isActive", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isAnnon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnnon",
              "isAnnon", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isEdited = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdited",
              "isEdited", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isFirstResponse = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isFirstResponse", "isFirstResponse", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          lang = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          markedHelpful = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "markedHelpful", "markedHelpful", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          mediaUrls = mediaUrlsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          parentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
              "postId", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          sentiment = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          updatedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          userId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          userInfo = userInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown entries are consumed together with their whole value, including nested objects
          // or arrays, so the loop can go on to the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00002 has bits 0 and 2 to 19 cleared, bit 1 set for counts, and the twelve unused high
    // bits set. Example: JSON without "lang" leaves bit 10 set, so the mask is 0xfff00402 and the
    // else branch runs.
    if (mask0 == 0xfff00002.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is enough
      return ChildData(content, counts, createdAt, groupId, hashId, id, isActive, isAnnon, isEdited,
          isFirstResponse, lang, markedHelpful, mediaUrls, parentId, postId, sentiment, updatedAt, url,
          userId, userInfo)
    } else {
      // The synthetic default constructor fills in the missing parameters from the mask
      val localConstructor: Constructor<ChildData> = this.constructorRef
          ?: ChildData::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, MediaUrls::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, UserInfo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The looked-up signature is the twenty field types, then an Int mask, then the marker
          // class. Two threads on a first call may each do the lookup and store an equal
          // constructor.
          this.constructorRef = it }
      // Each bit still set in mask0 makes the constructor use that parameter's default. null fills
      // the marker slot. Exceptions thrown by the constructor arrive wrapped by reflection.
      return localConstructor.newInstance(content, counts, createdAt, groupId, hashId, id, isActive,
          isAnnon, isEdited, isFirstResponse, lang, markedHelpful, mediaUrls, parentId, postId,
          sentiment, updatedAt, url, userId, userInfo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChildData?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go through their field adapters. Whether the name is emitted for a
    // null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("counts")
    listOfCountAdapter.toJson(writer, value_.counts)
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
    writer.name("markedHelpful")
    intAdapter.toJson(writer, value_.markedHelpful)
    writer.name("mediaUrls")
    mediaUrlsAdapter.toJson(writer, value_.mediaUrls)
    writer.name("parentId")
    intAdapter.toJson(writer, value_.parentId)
    writer.name("postId")
    intAdapter.toJson(writer, value_.postId)
    writer.name("sentiment")
    stringAdapter.toJson(writer, value_.sentiment)
    writer.name("updatedAt")
    intAdapter.toJson(writer, value_.updatedAt)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }

  /**
   * The capacity of 44 matches the result: 21 characters for "GeneratedJsonAdapter(", 22 for
   * "CommentsItem.ChildData" and 1 for ')'.
   */
  override fun toString(): String =  buildString(44) {
    append("GeneratedJsonAdapter(").append("CommentsItem.ChildData").append(')') 
  }
}
