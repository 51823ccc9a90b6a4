/*
 * Describes one notification record decoded from JSON by Moshi, with generated adapters for this
 * class and its two nested classes. The userInfo object parses into UserInfo, and that object's
 * userProfilePicUrl parses into UserProfilePicUrl. Every property is nullable, so a key missing
 * from the payload becomes null and does not fail the parse. Each @Json name gives the exact wire
 * key, such as @timestamp for timestamp.
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The categoryId and category_id keys map to separate properties, so each spelling fills only its
 * own field. notifiedBy and ttl are typed Any, so Moshi fills them with plain maps, lists,
 * strings, booleans or doubles; a JSON 5 in ttl arrives as 5.0.
 */
@JsonClass(generateAdapter = true)
data class NotificationList(

	@Json(name = "articleId")
	val articleId: String?,

	@Json(name = "authorId")
	val authorId: String?,

	@Json(name = "badgeId")
	val badgeId: String?,

	@Json(name = "blogTitleSlug")
	val blogTitleSlug: String?,

	@Json(name = "body")
	val body: String?,

	@Json(name = "campaign_id")
	val campaignId: String?,

	@Json(name = "categoryId")
	val categoryId: String?,

	@Json(name = "category_id")
	val category_id: String?,

	@Json(name = "challengeId")
	val challengeId: String?,

	@Json(name = "collectionId")
	val collectionId: String?,

	@Json(name = "commentId")
	val commentId: String?,

	@Json(name = "contentType")
	val contentType: String?,

	@Json(name = "createdTime")
	val createdTime: Long?,

	@Json(name = "doc_as_upsert")
	val docAsUpsert: Boolean?,

	@Json(name = "followBack")
	val followBack: String?,

	@Json(name = "groupId")
	val groupId: String?,

	@Json(name = "htmlBody")
	val htmlBody: String?,

	@Json(name = "id")
	val id: String?,

	@Json(name = "isRead")
	val isRead: String?,

	@Json(name = "link")
	val link: String?,

	@Json(name = "milestoneId")
	val milestoneId: String?,

	@Json(name = "notifType")
	val notifType: String?,

	@Json(name = "notifiedBy")
	val notifiedBy: List<Any>?,

	@Json(name = "postId")
	val postId: String?,

	@Json(name = "replyId")
	val replyId: String?,

	@Json(name = "responseId")
	val responseId: String?,

	@Json(name = "service_type")
	val serviceType: String?,

	@Json(name = "sharingUrl")
	val sharingUrl: String?,

	@Json(name = "step_id")
	val stepId: String?,

	@Json(name = "thumbNail")
	val thumbNail: String?,

	@Json(name = "@timestamp")
	val timestamp: String?,

	@Json(name = "title")
	val title: String?,

	@Json(name = "titleSlug")
	val titleSlug: String?,

	@Json(name = "ttl")
	val ttl: Any?,

	@Json(name = "url")
	val url: String?,

	@Json(name = "userId")
	val userId: String?,

	@Json(name = "userInfo")
	val userInfo: UserInfo?,

	@Json(name = "videoId")
	val videoId: String?,

	@Json(name = "task_id")
	val taskId: String?,
	@Json(name = "video_url")
	val video_url: String?
)
{
	// Holds only the nested picture object, which is null when its key is absent.
	@JsonClass(generateAdapter = true)
	data class UserInfo(

		@Json(name = "userProfilePicUrl")
		val userProfilePicUrl: UserProfilePicUrl?
	)
	{
		/**
		 * Each of the six keys decodes to its own nullable string.
		 */
		@JsonClass(generateAdapter = true)
		data class UserProfilePicUrl(

			@Json(name = "clientApp")
			val clientApp: String?,

			@Json(name = "clientAppMin")
			val clientAppMin: String?,

			@Json(name = "mobileWeb")
			val mobileWeb: String?,

			@Json(name = "mobileWebMin")
			val mobileWebMin: String?,

			@Json(name = "web")
			val web: String?,

			@Json(name = "webMin")
			val webMin: String?
		)
	}
}
