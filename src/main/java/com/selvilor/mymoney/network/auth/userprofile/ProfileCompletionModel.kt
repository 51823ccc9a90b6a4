/*
 * Holds one optional completion number read from profile_completion, null by default.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileCompletionModel(
    @Json(name = "profile_completion")
    val profileCompletion: Double? = null
)
