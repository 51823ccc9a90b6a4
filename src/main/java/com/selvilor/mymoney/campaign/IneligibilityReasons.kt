package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * reasons is an HTML string; the ineligibility sheet formats it for display.
 */
@JsonClass(generateAdapter = true)
data class IneligibilityReasons(
    @Json(name = "reasons")
    val reasons: String
)
