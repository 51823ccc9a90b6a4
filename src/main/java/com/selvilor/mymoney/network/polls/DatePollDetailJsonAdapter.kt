/*
 * Converts DatePollDetail to and from a JSON object whose "value" key holds date and whose
 * "response_type" key holds responseType. Both fields are read and written through one String
 * adapter.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DatePollDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DatePollDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "response_type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * Filled by the first fromJson call that lacks a key, then reused. It is volatile so calls on
   * other threads see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DatePollDetail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "DatePollDetail" + ")"

  override fun fromJson(reader: JsonReader): DatePollDetail {
    var date: String? = null
    var responseType: String? = null
    // Bit 0 tracks "value" and bit 1 tracks "response_type"; a bit left set marks a key that never
    // appeared. A key listed twice overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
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
    return if (mask0 == 0xfffffffc.toInt()) {
      DatePollDetail(
          date = date,
          responseType = responseType
      )
    } else {
      // The trailing Int is the mask that tells Kotlin's defaults constructor which parameters
      // take their defaults, and the marker argument is passed as null. For an object with only
      // "response_type", mask0 is 0xfffffffe, so date takes its default.
      val localConstructor: Constructor<DatePollDetail> = constructorRef ?:
          DatePollDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      localConstructor.newInstance(
          date,
          responseType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DatePollDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.date)
    writer.name("response_type")
    stringAdapter.toJson(writer, value_.responseType)
    writer.endObject()
  }
}
