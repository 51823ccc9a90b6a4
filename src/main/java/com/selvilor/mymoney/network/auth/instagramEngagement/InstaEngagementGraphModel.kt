/*
 * Declares the engagement payload as nullable properties so Moshi's generated adapters can map its
 * snake_case keys onto them; a key that is absent stays null. Each list entry pairs a date string
 * with rates and counts.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstaEngagementGraphModel(
    @Json(name = "engagement_data")
    val engagementData: List<EngagementData>?,
    @Json(name = "user_er_percentile")
    val userErPercentile: Double?
) {
    /**
     * Has its own generated adapter, which the outer adapter fetches from Moshi to read and write
     * the list elements.
     */
    @JsonClass(generateAdapter = true)
    data class EngagementData(
        @Json(name = "avg_engagement_rate")
        val avgEngagementRate: Double?,
        @Json(name = "comments_count")
        val commentsCount: Int?,
        @Json(name = "count")
        val count: Int?,
        @Json(name = "date")
        val date: String?,
        @Json(name = "engagement_rate")
        val engagementRate: Double?,
        @Json(name = "like_count")
        val likeCount: Int?
    )
}
