/*
 * Converts MultiplePollDetail to and from JSON, where "value" must be an object of string lists
 * and "response_type" is an optional string. fromJson requires "value": an explicit null fails at
 * once, and a missing key fails after the whole object is read.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MultiplePollDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MultiplePollDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "response_type")

  /**
   * Built for the full generic type Map<String, List<String>> so the nested lists are read as
   * strings.
   */
  private val mapAdapter: JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Types.newParameterizedType(List::class.java, String::class.java)),
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "responseType")

  @Volatile
  private var constructorRef: Constructor<MultiplePollDetail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "MultiplePollDetail" + ")"

  override fun fromJson(reader: JsonReader): MultiplePollDetail {
    var value__: Map<String, List<String>>? = null
    var responseType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No mask bit is cleared here because value has no default; it is always passed in.
        0 -> value__ = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> {
          responseType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning response_type was read. Bit 0 stays set
    // but is ignored because value has no default. If response_type is missing, mask0 stays -1 and
    // the defaults constructor sets responseType to null.
    return if (mask0 == 0xfffffffd.toInt()) {
      MultiplePollDetail(
          value = value__ ?: throw Util.missingProperty("value__", "value", reader),
          responseType = responseType
      )
    } else {
      val localConstructor: Constructor<MultiplePollDetail> = constructorRef ?:
          MultiplePollDetail::class.java.getDeclaredConstructor(Map::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      localConstructor.newInstance(
          value__ ?: throw Util.missingProperty("value__", "value", reader),
          responseType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MultiplePollDetail?) {
    // Only a non-null MultiplePollDetail can be written; a null value_ throws instead of emitting
    // JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    mapAdapter.toJson(writer, value_.value)
    writer.name("response_type")
    stringAdapter.toJson(writer, value_.responseType)
    writer.endObject()
  }
}
