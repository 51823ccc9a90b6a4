/*
 * Request body carrying only a campaign id, serialized as campaign_id.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipateIneligibleCampaignRequest(
        @field:Json(name = "campaign_id")
    val campaignId: Int
)
