/*
 * Holds campaign counts, earnings and rank figures as nullable values, so a payload missing any of
 * its five keys still parses. Moshi's generated adapter maps each snake_case key onto its
 * property.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramCampaignStatsModel(
    @Json(name = "instagram_applied_campaigns")
    val instagramAppliedCampaigns: Int?,
    @Json(name = "instagram_completed_campaigns")
    val instagramCompletedCampaigns: Int?,
    @Json(name = "instagram_earnings")
    val instagramEarnings: Int?,
    @Json(name = "instagram_rank_percentage")
    val instagramRankPercentage: Double?,
    @Json(name = "user_with_more_instagram_completed_campaigns")
    val userWithMoreInstagramCompletedCampaigns: Double?
)
