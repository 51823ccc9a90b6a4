/*
 * Wraps the required list of UPI suggestion strings read from the upi key.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpiSuggestionModel(
    @Json(name = "upi")
    val upiSuggestion: List<String>
)
