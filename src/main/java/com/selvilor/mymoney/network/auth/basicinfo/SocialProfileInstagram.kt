/*
 * Moshi model for Instagram profile data, with all eleven properties nullable and defaulting to
 * null, so a missing key decodes to null; counts and flags are kept as Strings.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialProfileInstagram(
  @Json(name = "instaPrivacySettings") var instaPrivacySettings: String? = null,
  @Json(name = "instaGramTags") var instaGramTags: List<String>? = null,
  @Json(name = "instaGramUserName") var instaGramUserName: String? = null,
  @Json(name = "instaName") var instaName: String? = null,
  @Json(name = "instaFollowers") var instaFollowers: String? = null,
  @Json(name = "isInstaVideoCreator") var isInstaVideoCreator: String? = null,
  @Json(name = "isInstaVideoUrls") var isInstaVideoUrls: List<String>? = null,
  @Json(name = "account_type") var accountType: String? = null,
  @Json(name = "image_url") var imageUrl: String? = null,
  @Json(name = "insta_source") var source: String? = null,
  @Json(name = "privacy_status") var privacyStatus: String? = null
)
