/*
 * Request body holding a campaign id and user id, serialized under snake_case JSON keys.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelCampaignParticipationRequest(
    @Json(name = "campaign_id")
    val campaignId: Int,
    @Json(name = "user_id")
    val userId: String
)
