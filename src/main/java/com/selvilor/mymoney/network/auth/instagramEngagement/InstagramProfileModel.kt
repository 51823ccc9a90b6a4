/*
 * Describes a profile JSON payload for Moshi: a person record with contact details and a follower
 * count, holding an optional social_accounts object, which holds an optional instagram object of
 * account statistics. Every property is nullable, so an absent key or a JSON null leaves it null
 * instead of failing the read. Any? properties keep whatever Moshi reads for an untyped value,
 * such as a String, Double, Map or List.
 */
package com.selvilor.mymoney.network.auth.instagramEngagement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramProfileModel(
    @Json(name = "contact") val contact: String?,
    @Json(name = "dob") val dob: Any?,
    @Json(name = "email") val email: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "followers") val followers: Int?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "profile_pic_url") val profilePicUrl: Any?,
    @Json(name = "social_accounts") val socialAccounts: SocialAccounts?
) {
    @JsonClass(generateAdapter = true)
    data class SocialAccounts(
        @Json(name = "instagram") val instagram: Instagram?
    ) {
        /**
         * Counts are Int?, so a number with a fraction or beyond the Int range fails to read
         * rather than being truncated.
         */
        @JsonClass(generateAdapter = true)
        data class Instagram(
            @Json(name = "acc_id") val accId: String?,
            @Json(name = "acc_link") val accLink: Any?,
            @Json(name = "acc_name") val accName: String?,
            @Json(name = "account_type") val accountType: Int?,
            @Json(name = "avg_comments") val avgComments: Int?,
            @Json(name = "avg_likes") val avgLikes: Int?,
            @Json(name = "avg_video_views") val avgVideoViews: Int?,
            @Json(name = "bio") val bio: String?,
            @Json(name = "content_tags") val contentTags: Any?,
            @Json(name = "followers") val followers: Int?,
            @Json(name = "following") val following: Int?,
            @Json(name = "friends_count") val friendsCount: Int?,
            @Json(name = "platform_id") val platformId: Int?,
            @Json(name = "platform_name") val platformName: String?,
            @Json(name = "posts") val posts: Int?,
            @Json(name = "privacy_status") val privacyStatus: Int?
        )
    }
}
