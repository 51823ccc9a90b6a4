package com.selvilor.mymoney.network.auth.leaderboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Leaderboard result.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardResult(
  @Json(name = "amount")
  var amount: Double = 0.0,

  @Json(name = "count")
  var count: Int = 0,

  @Json(name = "rank")
  var rank: Int = 0,

  @Json(name = "user_id")
  var user_id: String = " ",

  @Json(name = "user_info")
  var user_info: UserInfo? = null
)
