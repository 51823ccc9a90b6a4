/*
 * Reads and writes CommentsItem.ChildData.UserInfo.ProfilePicUrl as a JSON object with six string
 * keys. fromJson notes each key it meets in a bit mask. If all six were present, it calls the
 * plain constructor. Otherwise it calls a reflected constructor that also takes the mask, so the
 * class can fill in its own defaults for the absent keys. toJson writes all six keys in a fixed
 * order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItem_ChildData_UserInfo_ProfilePicUrlJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsItem.ChildData.UserInfo.ProfilePicUrl>() {
  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientApp", "clientAppMin",
      "mobileWeb", "mobileWebMin", "web", "webMin")

  /**
   * One String adapter serves all six fields, because every key holds the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientApp")

  /**
   * This is filled on the first object that lacks a key. Two threads may both look it up, and
   * either result works the same.
   */
  @Volatile
  private var constructorRef: Constructor<CommentsItem.ChildData.UserInfo.ProfilePicUrl>? = null

  override fun fromJson(reader: JsonReader): CommentsItem.ChildData.UserInfo.ProfilePicUrl {
    var localConstructor: Constructor<CommentsItem.ChildData.UserInfo.ProfilePicUrl>? =
        constructorRef
    // All bits start set, and bit i is cleared when key i is read. A bit still set at the end
    // marks a key that was absent.
    var mask = -1
     var clientApp: String? = null
    var clientAppMin: String? = null
    var mobileWeb: String? = null
    var mobileWebMin: String? = null
    var web: String? = null
    var webMin: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientApp = stringAdapter.fromJson(reader)
          // Reading a key clears its bit whatever value it holds. A repeated key simply overwrites
          // the earlier value, and a key that is present never falls back to a default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          clientAppMin = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          mobileWeb = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          mobileWebMin = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          web = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          webMin = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Names not in options give -1. The name and its whole value, nested or not, are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has exactly the low six bits cleared, meaning every key was seen. If only
    // clientApp and web arrived, mask ends as 0xffffffee and the reflected path runs instead.
    if (mask == 0xffffffc0.toInt()) {
      return CommentsItem.ChildData.UserInfo.ProfilePicUrl(clientApp, clientAppMin, mobileWeb,
          mobileWebMin, web, webMin)
    } else {
      if (localConstructor == null) {
        localConstructor = CommentsItem.ChildData.UserInfo.ProfilePicUrl::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      val resolvedConstructor: Constructor<CommentsItem.ChildData.UserInfo.ProfilePicUrl> =
          localConstructor
      // The bits still set in mask tell the constructor which arguments to replace with defaults.
      // The trailing null fills the marker parameter.
      return resolvedConstructor.newInstance(clientApp, clientAppMin, mobileWeb, mobileWebMin, web,
          webMin, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CommentsItem.ChildData.UserInfo.ProfilePicUrl?) {
    if (value == null) {
      // A null value throws instead of writing JSON null. Callers must wrap the adapter with
      // nullSafe() to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientApp")
    stringAdapter.toJson(writer, value.clientApp)
    writer.name("clientAppMin")
    stringAdapter.toJson(writer, value.clientAppMin)
    writer.name("mobileWeb")
    stringAdapter.toJson(writer, value.mobileWeb)
    writer.name("mobileWebMin")
    stringAdapter.toJson(writer, value.mobileWebMin)
    writer.name("web")
    stringAdapter.toJson(writer, value.web)
    writer.name("webMin")
    stringAdapter.toJson(writer, value.webMin)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(CommentsItem.ChildData.UserInfo.ProfilePicUrl)"

  }
}
