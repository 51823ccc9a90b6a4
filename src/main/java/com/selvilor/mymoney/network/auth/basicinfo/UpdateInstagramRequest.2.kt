package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up UpdateInstagramRequestJsonAdapter by this class's name, so both names must stay
 * matched.
 */
@JsonClass(generateAdapter = true)
data class UpdateInstagramRequest(
    @Json(name = "socialProfile")
    var socialProfile: SocialProfileInstagram? = null
)
