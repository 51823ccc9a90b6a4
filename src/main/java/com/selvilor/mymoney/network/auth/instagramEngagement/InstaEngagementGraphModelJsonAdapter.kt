/*
 * Converts the engagement graph model to and from a JSON object with two keys. Reading walks the
 * object's names once, matches each against a prepared option list, and hands the value to a
 * property adapter obtained from the supplied Moshi instance. The list elements go to the adapter
 * Moshi supplies for EngagementData. Writing emits both keys in a fixed order.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstaEngagementGraphModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstaEngagementGraphModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("engagement_data",
      "user_er_percentile")

  private val engagementDataAdapter: JsonAdapter<List<InstaEngagementGraphModel.EngagementData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InstaEngagementGraphModel.EngagementData::class.java), emptySet(), "engagementData")

  private val userErPercentileAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "userErPercentile")

  override fun fromJson(reader: JsonReader): InstaEngagementGraphModel {
    var engagementData: List<InstaEngagementGraphModel.EngagementData>? = null
    var userErPercentile: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position in options, so 0 and 1 follow that list's order, and
      // reordering it means renumbering these branches. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> engagementData = engagementDataAdapter.fromJson(reader)
        1 -> userErPercentile = userErPercentileAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too, including any nested object or array, leaves the reader at the
          // next name. Skipping only the name would make the next pass read a value where a name
          // is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstaEngagementGraphModel(
        engagementData = engagementData,
        userErPercentile = userErPercentile
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstaEngagementGraphModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("engagement_data")
    engagementDataAdapter.toJson(writer, value_.engagementData)
    writer.name("user_er_percentile")
    userErPercentileAdapter.toJson(writer, value_.userErPercentile)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the 21-character prefix plus the 25-character class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("InstaEngagementGraphModel").append(')')
  }
}
