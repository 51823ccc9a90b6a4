/*
 * Declares the Moshi model for one JSON post record: it maps snake_case keys to Kotlin properties
 * and nests the insights and sentiment objects. Every property is nullable, so a missing or null
 * key decodes to null.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds this adapter at compile time. Fields typed Any? or List<Any>? keep
 * whatever JSON value arrives, such as maps, lists, strings or numbers read as Double.
 */
@JsonClass(generateAdapter = true)
data class InstagramImagesModel(
    @Json(name = "campaign_id")
    val campaignId: Int?,
    @Json(name = "campaign_name")
    val campaignName: String?,
    @Json(name = "caption")
    val caption: String?,
    @Json(name = "comments")
    val comments: Int?,
    @Json(name = "created_date")
    val createdDate: String?,
    @Json(name = "engagement_rate")
    val engagementRate: Double?,
    @Json(name = "estimated_reach")
    val estimatedReach: Int?,
    @Json(name = "followers")
    val followers: Int?,
    @Json(name = "hashtags")
    val hashtags: List<Any>?,
    @Json(name = "insights")
    val insights: Insights?,
    @Json(name = "keywords")
    val keywords: List<String>?,
    @Json(name = "likes")
    val likes: Int?,
    @Json(name = "media_link")
    val mediaLink: String?,
    @Json(name = "media_type")
    val mediaType: String?,
    @Json(name = "media_url")
    val mediaUrl: String?,
    @Json(name = "mentions")
    val mentions: List<Any>?,
    @Json(name = "mm_media_url")
    val mmMediaUrl: String?,
    @Json(name = "mm_thumbnail_url")
    val mmThumbnailUrl: Any?,
    @Json(name = "permalink")
    val permalink: String?,
    @Json(name = "post_id")
    val postId: String?,
    @Json(name = "proof_status")
    val proofStatus: Int?,
    @Json(name = "rewards_user_id")
    val rewardsUserId: String?,
    @Json(name = "sentiments")
    val sentiments: Sentiments?,
    @Json(name = "submission_id")
    val submissionId: Int?,
    @Json(name = "submission_proof_id")
    val submissionProofId: Int?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: Any?,
    @Json(name = "user_id")
    val userId: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "video_title")
    val videoTitle: Any?,
    @Json(name = "video_views")
    val videoViews: Int?
) {
    // Having no properties, any object under "insights" decodes to an empty instance and its keys
    // are dropped. As a plain class it compares by identity, which affects the outer data class's
    // equals.
    @JsonClass(generateAdapter = true)
    class Insights()

    // Each count is an Int?, so Moshi rejects a fractional number here.
    @JsonClass(generateAdapter = true)
    data class Sentiments(
        @Json(name = "negative")
        val negative: Int?,
        @Json(name = "neutral")
        val neutral: Int?,
        @Json(name = "positive")
        val positive: Int?
    )
}
