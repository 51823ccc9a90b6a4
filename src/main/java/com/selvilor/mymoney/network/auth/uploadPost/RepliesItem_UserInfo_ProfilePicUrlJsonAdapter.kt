/*
 * Converts between JSON objects and RepliesItem.UserInfo.ProfilePicUrl, whose six nullable string
 * properties use keys of the same names. fromJson reads keys in any order and records in a bitmask
 * which ones appeared. When all six appeared it calls the plain constructor; otherwise it calls a
 * cached reflective constructor that leaves absent properties at their defaults. toJson writes all
 * six keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepliesItem_UserInfo_ProfilePicUrlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepliesItem.UserInfo.ProfilePicUrl>() {
  /**
   * The order of these names fixes the indexes selectName returns, so the when branches in
   * fromJson must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientApp", "clientAppMin",
      "mobileWeb", "mobileWebMin", "web", "webMin")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "clientApp")

  @Volatile
  private var constructorRef: Constructor<RepliesItem.UserInfo.ProfilePicUrl>? = null

  /**
   * 56 is the exact result length: 21 prefix characters, 34 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RepliesItem.UserInfo.ProfilePicUrl").append(')') }

  override fun fromJson(reader: JsonReader): RepliesItem.UserInfo.ProfilePicUrl {
    var localConstructorRef = constructorRef
    var clientApp: String? = null
    var clientAppMin: String? = null
    var mobileWeb: String? = null
    var mobileWebMin: String? = null
    var web: String? = null
    var webMin: String? = null
    // Every bit starts set and each key read clears its own bit (bit 0 for clientApp through bit 5
    // for webMin), so a set bit marks an absent key. An explicit null still clears the bit, and a
    // repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientApp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientAppMin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mobileWeb = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mobileWebMin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          web = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          webMin = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only clientApp and web present, bits 0 and 4 are cleared, mask0 is 0xffffffee,
    // and the reflective path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RepliesItem.UserInfo.ProfilePicUrl(
          clientApp = clientApp,
          clientAppMin = clientAppMin,
          mobileWeb = mobileWeb,
          mobileWebMin = mobileWebMin,
          web = web,
          webMin = webMin
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        localConstructorRef =
            RepliesItem.UserInfo.ProfilePicUrl::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Bits still set in mask0 make the constructor use defaults for those parameters; the final
      // null fills the marker slot.
      return localConstructorRef.newInstance(
          clientApp,
          clientAppMin,
          mobileWeb,
          mobileWebMin,
          web,
          webMin,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RepliesItem.UserInfo.ProfilePicUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientApp")
    stringAdapter.toJson(writer, value_.clientApp)
    writer.name("clientAppMin")
    stringAdapter.toJson(writer, value_.clientAppMin)
    writer.name("mobileWeb")
    stringAdapter.toJson(writer, value_.mobileWeb)
    writer.name("mobileWebMin")
    stringAdapter.toJson(writer, value_.mobileWebMin)
    writer.name("web")
    stringAdapter.toJson(writer, value_.web)
    writer.name("webMin")
    stringAdapter.toJson(writer, value_.webMin)
    writer.endObject()
  }
}
