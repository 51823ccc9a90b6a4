/*
 * Converts InstagramAuthRequest to and from a JSON object with the keys authCode, accessToken and
 * userId, each read and written through one shared nullable String adapter. fromJson records in a
 * bit mask which keys appeared. When all three appeared it calls the primary constructor;
 * otherwise it calls the Kotlin default-arguments constructor through reflection, so absent
 * properties take the class's declared defaults. toJson always writes all three keys in a fixed
 * order and rejects a null value.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InstagramAuthRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramAuthRequest>() {
  /**
   * selectName returns the index of a key in this list: 0, 1 and 2 lead to the branches below, and
   * -1 stands for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("authCode", "accessToken", "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authCode")

  /**
   * Reflective constructor, looked up on the first read that misses a key and reused afterwards.
   * It is volatile so that other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<InstagramAuthRequest>? = null

  override fun fromJson(reader: JsonReader): InstagramAuthRequest {
    var authCode: String? = null
    var accessToken: String? = null
    var userId: String? = null
    // All bits start set, and reading key i clears bit i. In the default-arguments constructor, a
    // set bit means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so it sets authCode to null rather than to
          // the default. The same holds for the other two keys.
          authCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x0001.inv())
        }
        1 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x0002.inv())
        }
        2 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x0004.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its three low bits cleared. Example: input holding only authCode
    // leaves mask0 at 0xfffffffe, so bits 1 and 2 stay set and accessToken and userId fall back to
    // their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every field was read, so the primary constructor can be called directly
      return InstagramAuthRequest(
          authCode = authCode,
          accessToken = accessToken,
          userId = userId
      )
    }

    val localConstructor: Constructor<InstagramAuthRequest> = this.constructorRef ?:
        InstagramAuthRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker parameter that the synthetic
    // constructor requires.
    return localConstructor.newInstance(
        authCode,
        accessToken,
        userId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: InstagramAuthRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authCode")
    nullableStringAdapter.toJson(writer, value.authCode)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InstagramAuthRequest").append(')') }
}
