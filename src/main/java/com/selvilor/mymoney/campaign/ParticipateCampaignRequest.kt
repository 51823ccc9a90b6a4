/*
 * Request body carrying a campaign id and a user id, serialized as campaign_id and user_id.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipateCampaignRequest(
    @field:Json(name = "campaign_id")
    val campaignId: Int,
    @field:Json(name = "user_id")
    val userId: String
)
