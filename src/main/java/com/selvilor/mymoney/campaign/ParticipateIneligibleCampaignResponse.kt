/*
 * Response body listing the names of missing fields, which may be null.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipateIneligibleCampaignResponse(
    @Json(name = "missing_fields")
    var missingFields: List<String>?
)
