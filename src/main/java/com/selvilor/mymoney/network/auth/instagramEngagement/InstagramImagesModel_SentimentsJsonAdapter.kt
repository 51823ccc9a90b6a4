/*
 * Converts between a JSON object with "negative", "neutral" and "positive" counts and
 * InstagramImagesModel.Sentiments. Reading leaves any missing count null and skips unknown keys,
 * and writing always emits all three keys in that order. All three values go through a single Int?
 * adapter obtained from the Moshi instance at construction.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramImagesModel_SentimentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramImagesModel.Sentiments>() {
  /**
   * Indices 0, 1 and 2 here match the when branches in fromJson, so the order must not change
   * without renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("negative", "neutral", "positive")

  /**
   * Shared by all three counts; a value such as 2.5 cannot be read as an Int and makes the read
   * fail.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "negative")

  override fun fromJson(reader: JsonReader): InstagramImagesModel.Sentiments {
    var negative: Int? = null
    var neutral: Int? = null
    var positive: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example {"positive": 4, "tone": "x"} gives positive = 4, skips "tone", and leaves
      // negative and neutral null.
      when (reader.selectName(options)) {
        0 -> negative = intAdapter.fromJson(reader)
        1 -> neutral = intAdapter.fromJson(reader)
        2 -> positive = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstagramImagesModel.Sentiments(
        negative = negative,
        neutral = neutral,
        positive = positive
    )
  }

  /**
   * The Sentiments value must not be null, although each of its counts may be.
   */
  override fun toJson(writer: JsonWriter, value_: InstagramImagesModel.Sentiments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("negative")
    intAdapter.toJson(writer, value_.negative)
    writer.name("neutral")
    intAdapter.toJson(writer, value_.neutral)
    writer.name("positive")
    intAdapter.toJson(writer, value_.positive)
    writer.endObject()
  }

  /**
   * 53 is the result's length: 21 for the prefix, 31 for "InstagramImagesModel.Sentiments" and 1
   * for ")".
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("InstagramImagesModel.Sentiments").append(")") }
}
