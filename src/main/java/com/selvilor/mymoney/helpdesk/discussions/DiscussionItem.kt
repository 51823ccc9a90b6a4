/*
 * Models one discussion post as Moshi parses it from JSON, using generated adapters for the post
 * and its nested count entries. Each field maps to the JSON key of the same name. Almost every
 * field has a default, so a missing key becomes zero, false, null or an empty list. Flags such as
 * isActive, isPinned and disableComments are held as Int rather than Boolean. pollOptions is typed
 * Any?, so it holds whatever JSON shape arrives: a map, list, string, number, boolean or null.
 */
package com.selvilor.mymoney.helpdesk.discussions

import com.selvilor.mymoney.network.auth.UserDetailResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id, url and responseCount are var and can be changed after parsing; every other field stays
 * fixed once built. Poll results are stored as four separate per-option counts beside
 * totalVotesCount, so a poll with more than four options has nowhere to keep the extra counts.
 */
@JsonClass(generateAdapter = true)
data class DiscussionItem(
    @Json(name = "id") var id: Int = 0,
    @Json(name = "content") val content: String? = null,
    @Json(name = "url") var url: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "lang") val lang: String? = null,
    @Json(name = "isActive") val isActive: Int = 0,
    @Json(name = "mediaUrls") val mediaUrls: Map<String, String>? = null,
    @Json(name = "disableComments") val disableComments: Int = 0,
    @Json(name = "isAnnon") val isAnnon: Int = 0,
    @Json(name = "pinnedBy") val pinnedBy: String? = null,
    @Json(name = "isPinned") val isPinned: Int = 0,
    @Json(name = "moderatedBy") val moderatedBy: String? = null,
    @Json(name = "moderationStatus") val moderationStatus: String? = null,
    @Json(name = "moderationOn") val moderationOn: String? = null,
    @Json(name = "createdOn") val createdOn: String? = null,
    @Json(name = "groupId") val groupId: Int = 0,
    @Json(name = "markedHelpful") val markedHelpful: Int = 0,
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "hasVoted") val hasVoted: Boolean = false,
    @Json(name = "createdAt") val createdAt: Long = 0,
    @Json(name = "updatedAt") val updatedAt: Long = 0,
    @Json(name = "pollType") val pollType: String? = null,
    @Json(name = "pollOptions") val pollOptions: Any? = null,
    @Json(name = "isVoted") val isVoted: Boolean = false,
    @Json(name = "counts") val counts: List<DiscussionItemsCount> = ArrayList(),
    @Json(name = "userInfo") val userInfo: UserDetailResult? = null,
    @Json(name = "notHelpfullCount") val notHelpfullCount: Int = 0,
    @Json(name = "helpfullCount") val helpfullCount: Int = 0,
    @Json(name = "shareCount") val shareCount: Int = 0,
    @Json(name = "responseCount") var responseCount: Int = 0,

    @Json(name = "totalVotesCount") val totalVotesCount: Int = 0,
    @Json(name = "option1VoteCount") val option1VoteCount: Int = 0,
    @Json(name = "option2VoteCount") val option2VoteCount: Int = 0,
    @Json(name = "option3VoteCount") val option3VoteCount: Int = 0,
    @Json(name = "option4VoteCount") val option4VoteCount: Int = 0,
    @Json(name = "commentType") val commentType: Int = 0
) {
    // name has no default and is non-null, so Moshi fails the parse when a count entry lacks it or
    // sends it as null. A missing count, by contrast, simply becomes 0.
    @JsonClass(generateAdapter = true)
    data class DiscussionItemsCount(
        @Json(name = "count") val count: Int = 0,
        @Json(name = "name") val name: String
    )

}
