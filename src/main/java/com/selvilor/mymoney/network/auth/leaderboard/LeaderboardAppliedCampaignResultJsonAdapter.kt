/*
 * Converts between JSON objects and LeaderboardAppliedCampaignResult using Moshi, keeping the
 * Kotlin defaults of properties whose keys are absent. fromJson reads each known key into a local,
 * rejects explicit nulls, and clears one bit of mask0 per key found. If all three keys arrived it
 * calls the primary constructor. Otherwise it passes the mask to Kotlin's synthetic defaults
 * constructor, looked up by reflection and cached in constructorRef. toJson writes the three keys
 * in fixed order.
 */
package com.selvilor.mymoney.network.auth.leaderboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardAppliedCampaignResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaderboardAppliedCampaignResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("applied_campaigns",
      "completed_campaigns", "earnings")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "applied_campaigns")

  /**
   * One int adapter serves both completed_campaigns and earnings.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "completed_campaigns")

  /**
   * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
   * each do the lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<LeaderboardAppliedCampaignResult>? = null

  override fun fromJson(reader: JsonReader): LeaderboardAppliedCampaignResult {
    // Placeholder starting values only; when a key is absent its mask bit stays set and the
    // defaults constructor replaces the placeholder with the property's declared default.
    var appliedCampaigns: Double? = 0.0
    var completedCampaigns: Int? = 0
    var earnings: Int? = 0
    // -1 has every bit set, meaning every parameter still takes its default; bits 0, 1 and 2
    // belong to applied_campaigns, completed_campaigns and earnings.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appliedCampaigns = doubleAdapter.fromJson(reader)
          // These properties are non-null, so a decoded null is reported as a JsonDataException
          // from Util.unexpectedNull, carrying the reader's path, instead of reaching the
          // constructor.
          if (appliedCampaigns == null) {
            throw Util.unexpectedNull("applied_campaigns", "applied_campaigns", reader)
          }
          // Clears bit 0 so the defaults constructor keeps the value just read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          completedCampaigns = intAdapter.fromJson(reader)
          if (completedCampaigns == null) {
            throw Util.unexpectedNull("completed_campaigns", "completed_campaigns", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          earnings = intAdapter.fromJson(reader)
          if (earnings == null) {
            throw Util.unexpectedNull("earnings", "earnings", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. Example: JSON
    // holding only earnings leaves mask0 at 0xfffffffb, so this test fails and the reflective path
    // runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every field was present, so the primary constructor can be used directly
      return LeaderboardAppliedCampaignResult(
          applied_campaigns = appliedCampaigns as Double,
          completed_campaigns = completedCampaigns as Int,
          earnings = earnings as Int
      )
    }
    val localConstructorRef = this.constructorRef
    // The parameter types mirror the synthetic constructor: the three properties, an int mask and
    // the marker, passed as null. In the example above bits 0 and 1 stay set, so applied_campaigns
    // and completed_campaigns become 0.0 and 0 while earnings keeps the parsed value.
    return (localConstructorRef ?: LeaderboardAppliedCampaignResult::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
          appliedCampaigns,
          completedCampaigns,
          earnings,
          mask0,
          null
      )
  }

  override fun toJson(writer: JsonWriter, result: LeaderboardAppliedCampaignResult?) {
    // Writing a null result requires wrapping this adapter with nullSafe().
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applied_campaigns")
    doubleAdapter.toJson(writer, result.applied_campaigns)
    writer.name("completed_campaigns")
    intAdapter.toJson(writer, result.completed_campaigns)
    writer.name("earnings")
    intAdapter.toJson(writer, result.earnings)
    writer.endObject()
  }

  /**
   * Builds GeneratedJsonAdapter(LeaderboardAppliedCampaignResult); 54 is only the initial
   * capacity.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("LeaderboardAppliedCampaignResult").append(')')
    }
}
