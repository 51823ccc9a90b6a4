/*
 * Converts between JSON objects and UserPhone, reading the single "mobile" key and skipping all
 * other keys. fromJson uses one bitmask to track whether "mobile" appeared. It calls the plain
 * constructor if the key appeared, and otherwise a cached reflective constructor that fills in the
 * default.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class UserPhoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserPhone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mobile")

  @Volatile
  private var constructorRef: Constructor<UserPhone>? = null

  override fun fromJson(reader: JsonReader): UserPhone? {
    var mobile: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mobile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is ever cleared, so 0xFFFFFFFE means "mobile" was present, even if its value was
    // null; an object without it, such as {}, keeps mask0 = -1.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      return UserPhone(
        mobile = mobile
      )
    } else {
      // With bit 0 still set, Kotlin's mask-taking constructor applies mobile's default of null;
      // the lookup runs once and is then cached.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserPhone> = this.constructorRef ?: UserPhone::class.java.
          getDeclaredConstructor(String::class.java, Integer.TYPE,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(
          /* mobile = */
          mobile,
          /* mask0 = */
          mask0,
          /* constructorMarker = */
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserPhone?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    stringAdapter.toJson(writer, value.mobile)
    writer.endObject()
  }

  /**
   * Capacity 31 is 21 + 9 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserPhone").append(')')
  }
}
