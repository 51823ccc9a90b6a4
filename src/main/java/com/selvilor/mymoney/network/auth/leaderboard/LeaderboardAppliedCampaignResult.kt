package com.selvilor.mymoney.network.auth.leaderboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Leaderboard applied campaign result.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardAppliedCampaignResult(
  @Json(name = "applied_campaigns")
  var applied_campaigns: Double = 0.0,

  @Json(name = "completed_campaigns")
  var completed_campaigns: Int = 0,

  @Json(name = "earnings")
  var earnings: Int = 0
)
