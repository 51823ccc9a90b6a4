/*
 * Carries the campaign, step, URL type and URL sent as proof; every key is required when parsed.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofRequest(
    @Json(name = "campaign_id") val campaignId: Int,
    @Json(name = "step_id") val stepId: Int,
    @Json(name = "url_type") val urlType: Int,
    @Json(name = "url") val url: String
)
