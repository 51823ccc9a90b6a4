/*
 * Holds one nullable percentage read from the JSON key "percentage".
 */
package com.selvilor.mymoney.network.auth.userAnalytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramPercentageModel(
    @Json(name = "percentage") val percentage:  Double?
)
