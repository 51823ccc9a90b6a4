package com.selvilor.mymoney.network.auth.leaderboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Leaderboard user info.
 */
@JsonClass(generateAdapter = true)
class UserInfo(
  @field:Json(name = "acc_name")
  var accName: String? = null,

  @field:Json(name = "first_name")
  var firstName: String? = null,

  @field:Json(name = "last_name")
  var lastName: String? = null
)
