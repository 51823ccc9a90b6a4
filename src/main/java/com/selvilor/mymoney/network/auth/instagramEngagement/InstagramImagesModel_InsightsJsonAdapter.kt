/*
 * Reads and writes InstagramImagesModel.Insights, which has no properties to fill: every key in
 * the incoming object is skipped and writing produces an empty object, so anything inside
 * "insights" is lost in a round trip.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramImagesModel_InsightsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramImagesModel.Insights>() {
  /**
   * With no names listed, selectName can only return -1, so the skip branch below handles every
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): InstagramImagesModel.Insights {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object has been consumed in full but none of its content is kept.
    return InstagramImagesModel.Insights(
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstagramImagesModel.Insights?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes {} since there is nothing to copy from the value.
    writer.beginObject()
    writer.endObject()
  }

  /**
   * 51 is the result's length: 21 for the prefix, 29 for "InstagramImagesModel.Insights" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("InstagramImagesModel.Insights").append(")") }
}
