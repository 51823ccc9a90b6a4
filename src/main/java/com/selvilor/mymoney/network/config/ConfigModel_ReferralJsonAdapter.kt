/*
 * Converts ConfigModel.Referral, an amount number and a message string, to and from JSON with
 * Moshi. Each key read clears its bit in a mask. If both keys appeared, the primary constructor is
 * used; otherwise the cached defaults constructor supplies defaults for what is missing. toJson
 * writes both keys and throws on a null value.
 */
package com.selvilor.mymoney.network.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigModel_ReferralJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigModel.Referral>() {
  /**
   * Index 0 is amount and index 1 is message, matching the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<ConfigModel.Referral>? = null

  override fun fromJson(reader: JsonReader): ConfigModel.Referral {
    var amount: Int? = null
    var message: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          amount = intAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 (amount) and 1 (message) cleared, so both keys were read.
    if (mask == 0xfffffffc.toInt()) {
      return ConfigModel.Referral(
          amount,
          message
      )
    } else {
      // Example: an object holding only "message" leaves the mask at 0xfffffffe, and the set bit 0
      // makes amount take its default; null goes in the marker slot.
      val localConstructor: Constructor<ConfigModel.Referral> =
          this.constructorRef ?:
              ConfigModel.Referral::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          amount,
          message,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfigModel.Referral?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 42 = 21 for the prefix + 20 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConfigModel.Referral").append(')')
  }
}
