/*
 * Converts CommentsItem.UserInfo.ProfilePicUrl to and from a JSON object of six string keys.
 * During fromJson, one bit per key is cleared in a mask as keys are read. A mask with all six bits
 * cleared goes to the direct constructor. Any other mask goes to a reflected constructor, cached
 * in constructorRef, which substitutes defaults for the keys that were not seen. toJson emits
 * every key, in options order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsItem_UserInfo_ProfilePicUrlJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsItem.UserInfo.ProfilePicUrl>() {
  /**
   * selectName returns the index of the matched name here, so each when branch below must use the
   * same position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientApp", "clientAppMin",
      "mobileWeb", "mobileWebMin", "web", "webMin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientApp")

  /**
   * This is looked up only when an object lacks some key. A race may resolve it twice, and either
   * constructor is equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<CommentsItem.UserInfo.ProfilePicUrl>? = null

  override fun fromJson(reader: JsonReader): CommentsItem.UserInfo.ProfilePicUrl {
    var localConstructor: Constructor<CommentsItem.UserInfo.ProfilePicUrl>? = constructorRef
    // -1 has every bit set, and each key read clears bit 0 through 5 in options order.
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
          // webMin clears bit 5, 0x20, the highest of the six bits used.
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unrecognised names yield -1 and are skipped together with their value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its six low bits cleared. If mobileWeb alone was missing, bit 2 stays
    // set, mask is 0xffffffc4, and the reflected constructor handles the default.
    if (mask == 0xffffffc0.toInt()) {
      return CommentsItem.UserInfo.ProfilePicUrl(clientApp, clientAppMin, mobileWeb, mobileWebMin,
          web, webMin)
    } else {
      if (localConstructor == null) {
        localConstructor = CommentsItem.UserInfo.ProfilePicUrl::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      val resolvedConstructor: Constructor<CommentsItem.UserInfo.ProfilePicUrl> = localConstructor
      // The mask lets the constructor replace arguments whose bits are still set. The final null
      // fills the marker parameter.
      return resolvedConstructor.newInstance(clientApp, clientAppMin, mobileWeb, mobileWebMin, web,
          webMin, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CommentsItem.UserInfo.ProfilePicUrl?) {
    // A null argument throws instead of writing JSON null. Use nullSafe() for nullable values.
    if (value == null) {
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
    return "GeneratedJsonAdapter(CommentsItem.UserInfo.ProfilePicUrl)"

  }
}
