/*
 * Reads and writes InstagramPercentageModel as a JSON object with a single percentage key. The
 * number goes through Moshi's nullable Double adapter, and any other key is ignored.
 */
package com.selvilor.mymoney.network.auth.userAnalytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramPercentageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramPercentageModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("percentage")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "percentage")

  /**
   * The capacity of 46 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InstagramPercentageModel").append(')')
  }

  /**
   * A missing key and an explicit null both leave percentage null. If the key repeats, the last
   * value wins.
   */
  override fun fromJson(reader: JsonReader): InstagramPercentageModel {
    var percentage: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> percentage = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstagramPercentageModel(
        percentage = percentage
    )
  }

  /**
   * A null model throws instead of being written; wrapping the adapter with nullSafe() covers that
   * case.
   */
  override fun toJson(writer: JsonWriter, value_: InstagramPercentageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percentage")
    nullableDoubleAdapter.toJson(writer, value_.percentage)
    writer.endObject()
  }
}
