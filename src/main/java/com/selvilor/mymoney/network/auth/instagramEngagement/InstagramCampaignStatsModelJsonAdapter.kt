/*
 * Converts the campaign statistics model to and from a JSON object with five keys. Reading matches
 * each name against the option list, dispatches by index to the Int or Double adapter, and builds
 * the model after the closing brace. Writing emits all five keys in the option order. Both
 * adapters come from the supplied Moshi instance once, at construction, and are reused on every
 * call.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstagramCampaignStatsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstagramCampaignStatsModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("instagram_applied_campaigns",
      "instagram_completed_campaigns", "instagram_earnings", "instagram_rank_percentage",
      "user_with_more_instagram_completed_campaigns")

  /**
   * The three Int properties share this adapter. The name argument labels only
   * instagramAppliedCampaigns for Moshi's error messages and has no effect on the JSON.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "instagramAppliedCampaigns")

  /**
   * The two Double properties, the rank percentage and the count of users with more completed
   * campaigns, share this adapter.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "instagramRankPercentage")

  override fun fromJson(reader: JsonReader): InstagramCampaignStatsModel {
    var instagramAppliedCampaigns: Int? = null
    var instagramCompletedCampaigns: Int? = null
    var instagramEarnings: Int? = null
    var instagramRankPercentage: Double? = null
    var userWithMoreInstagramCompletedCampaigns: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices 0 to 4 match the order of the keys in options. For example, the key
      // "instagram_earnings" returns 2 and fills instagramEarnings. A key that appears twice keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> instagramAppliedCampaigns = intAdapter.fromJson(reader)
        1 -> instagramCompletedCampaigns = intAdapter.fromJson(reader)
        2 -> instagramEarnings = intAdapter.fromJson(reader)
        3 -> instagramRankPercentage = doubleAdapter.fromJson(reader)
        4 -> userWithMoreInstagramCompletedCampaigns = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards an unknown value, whether nested or not, so the next loop pass starts at a
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstagramCampaignStatsModel(
        instagramAppliedCampaigns = instagramAppliedCampaigns,
        instagramCompletedCampaigns = instagramCompletedCampaigns,
        instagramEarnings = instagramEarnings,
        instagramRankPercentage = instagramRankPercentage,
        userWithMoreInstagramCompletedCampaigns = userWithMoreInstagramCompletedCampaigns
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstagramCampaignStatsModel?) {
    // A null model throws here. Callers that must write JSON null need the nullSafe() wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instagram_applied_campaigns")
    intAdapter.toJson(writer, value_.instagramAppliedCampaigns)
    writer.name("instagram_completed_campaigns")
    intAdapter.toJson(writer, value_.instagramCompletedCampaigns)
    writer.name("instagram_earnings")
    intAdapter.toJson(writer, value_.instagramEarnings)
    writer.name("instagram_rank_percentage")
    doubleAdapter.toJson(writer, value_.instagramRankPercentage)
    writer.name("user_with_more_instagram_completed_campaigns")
    doubleAdapter.toJson(writer, value_.userWithMoreInstagramCompletedCampaigns)
    writer.endObject()
  }

  /**
   * The capacity of 49 is the 21-character prefix plus the 27-character class name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InstagramCampaignStatsModel").append(')')
  }
}
