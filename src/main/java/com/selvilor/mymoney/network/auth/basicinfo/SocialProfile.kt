/*
 * Moshi model for Facebook profile data; each property may be null, and the friend count is a
 * String that defaults to "0".
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialProfile(
  @Json(name = "fbUserName") var fbUserName: String? = null,
  @Json(name = "facebookFriend") var facebookFriend: String? = "0",
  @Json(name = "faceBookTags") var faceBookTags: List<String>? = null
)
