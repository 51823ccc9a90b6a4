/*
 * Holds one optional SocialProfileInterest; @JsonClass makes Moshi look up
 * UpdateInterestRequestJsonAdapter for it.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInterestRequest(
    @Json(name = "socialProfile")
    var socialProfile: SocialProfileInterest? = null
)
