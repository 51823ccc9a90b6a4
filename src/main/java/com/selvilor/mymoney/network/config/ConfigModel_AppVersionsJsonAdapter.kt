/*
 * Reads and writes the app version pair as a JSON object with "android" and "iOS" keys, and both
 * go through one shared nullable Int adapter. As in the outer model's adapter, fromJson clears one
 * mask bit per key it finds. When a key is missing, it falls back to a cached reflective
 * constructor so that field's default applies.
 */
package com.selvilor.mymoney.network.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigModel_AppVersionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigModel.AppVersions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android", "iOS")

  /**
   * One adapter decodes and encodes both fields, since both are nullable Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "android")

  @Volatile
  private var constructorRef: Constructor<ConfigModel.AppVersions>? = null

  override fun fromJson(reader: JsonReader): ConfigModel.AppVersions {
    var mask0 = -1
    var android: Int? = null
    var iOS: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          android = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          iOS = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present leaves 0xfffffffc. If only "android" appears, the mask ends at 0xfffffffe
    // with bit 1 still set, so iOS takes its default through the else branch.
    if (mask0 == (0xfffffffc).toInt()) {
      return ConfigModel.AppVersions(
          android = android,
          iOS = iOS
      )
    } else {
      // The parameters are the two boxed Ints, then the primitive mask, then the marker, matching
      // the default-argument constructor's signature.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConfigModel.AppVersions> =
          this.constructorRef ?:
          ConfigModel.AppVersions::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          android,
          iOS,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigModel.AppVersions?) {
    if (value_ == null) {
      // Nullable input needs the nullSafe wrapper, because a bare null is rejected here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    nullableIntAdapter.toJson(writer, value_.android)
    writer.name("iOS")
    nullableIntAdapter.toJson(writer, value_.iOS)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ConfigModel.AppVersions").append(')') }
}
