/*
 * Converts one engagement entry to and from a JSON object with six keys. Reading fills six local
 * variables by matching each name against the option list. It then builds the entry once the
 * closing brace is consumed, so any key that never appears stays null. Writing emits all six keys
 * in the option order. Three adapters serve the six properties, one for each value type.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstaEngagementGraphModel_EngagementDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstaEngagementGraphModel.EngagementData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avg_engagement_rate",
      "comments_count", "count", "date", "engagement_rate", "like_count")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "avgEngagementRate")

  /**
   * One Int adapter is shared by commentsCount, count and likeCount. Its name argument identifies
   * only the first of these in Moshi's error messages and is not a JSON key.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "commentsCount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "date")

  override fun fromJson(reader: JsonReader): InstaEngagementGraphModel.EngagementData {
    var avgEngagementRate: Double? = null
    var commentsCount: Int? = null
    var count: Int? = null
    var date: String? = null
    var engagementRate: Double? = null
    var likeCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are positions in options. Two keys of the same type still land in distinct
      // variables, for example index 1 goes to commentsCount and index 2 goes to count.
      when (reader.selectName(options)) {
        0 -> avgEngagementRate = doubleAdapter.fromJson(reader)
        1 -> commentsCount = intAdapter.fromJson(reader)
        2 -> count = intAdapter.fromJson(reader)
        3 -> date = stringAdapter.fromJson(reader)
        4 -> engagementRate = doubleAdapter.fromJson(reader)
        5 -> likeCount = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. It must follow the loop, which stops only when hasNext reports
    // no more names.
    reader.endObject()
    return InstaEngagementGraphModel.EngagementData(
        avgEngagementRate = avgEngagementRate,
        commentsCount = commentsCount,
        count = count,
        date = date,
        engagementRate = engagementRate,
        likeCount = likeCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstaEngagementGraphModel.EngagementData?) {
    if (value_ == null) {
      // Rejects a null entry instead of writing JSON null. Whether null properties of an entry
      // appear in the output depends on the writer's serializeNulls setting.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avg_engagement_rate")
    doubleAdapter.toJson(writer, value_.avgEngagementRate)
    writer.name("comments_count")
    intAdapter.toJson(writer, value_.commentsCount)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("engagement_rate")
    doubleAdapter.toJson(writer, value_.engagementRate)
    writer.name("like_count")
    intAdapter.toJson(writer, value_.likeCount)
    writer.endObject()
  }

  /**
   * The capacity of 62 is the 21-character prefix plus the 40-character nested class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("InstaEngagementGraphModel.EngagementData").append(')')
  }
}
