/*
 * Models one comment object from a JSON response for Moshi, whose code-generated adapters map each
 * key named in @Json to the matching constructor parameter. Missing keys fall back to the Kotlin
 * defaults: 0 for numbers and flags, and null for strings, lists and nested objects. Nested types
 * describe per-name counts, media and author info, and ChildData repeats the comment shape with
 * its own copies of those types.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Flags such as isActive, isEdited and markedHelpful are kept as Int rather than Boolean, so JSON
 * numbers map onto them directly. createdAt is an Int while updatedAt is a Long. childCount is the
 * only var, so it can change after parsing while every other field stays fixed.
 */
@JsonClass(generateAdapter = true)
data class CommentsItem(

	@Json(name = "childCount")
	var childCount: Int = 0,

	@Json(name = "content")
	val content: String? = null,

	@Json(name = "counts")
	val counts: List<Count>? = null,

	@Json(name = "createdAt")
	val createdAt: Int = 0,

	@Json(name = "groupId")
	val groupId: Int = 0,

	@Json(name = "hashId")
	val hashId: String? = null,

	@Json(name = "id")
	val id: Int = 0,

	@Json(name = "isActive")
	val isActive: Int = 0,

	@Json(name = "isAnnon")
	val isAnnon: Int = 0,

	@Json(name = "isEdited")
	val isEdited: Int = 0,

	@Json(name = "isFirstResponse")
	val isFirstResponse: Int = 0,

	@Json(name = "markedHelpful")
	val markedHelpful: Int = 0,

	@Json(name = "lang")
	val lang: String? = null,

	@Json(name = "mediaUrls")
	val mediaUrls: MediaUrls? = null,

	@Json(name = "parentId")
	val parentId: Int = 0,

	@Json(name = "postId")
	val postId: Int = 0,

	@Json(name = "sentiment")
	val sentiment: String? = null,

	@Json(name = "updatedAt")
	val updatedAt: Long = 0L,

	@Json(name = "url")
	val url: String? = null,

	@Json(name = "userId")
	val userId: String? = null,

	@Json(name = "userInfo")
	val userInfo: UserInfo? = null
) {

	/**
	 * One named counter in the counts list; an entry missing its count reads as 0.
	 */
	@JsonClass(generateAdapter = true)
	data class Count(

		@Json(name = "count")
		val count: Int = 0,

		@Json(name = "name")
		val name: String? = null
	)

	/**
	 * Declares no properties, so its adapter reads a mediaUrls object but keeps none of its keys;
	 * the field only tells whether an object was there or null.
	 */
	@JsonClass(generateAdapter = true)
	class MediaUrls

	/**
	 * Author details attached to a comment, with userTag as a list of strings and profilePicUrl as
	 * a nested object.
	 */
	@JsonClass(generateAdapter = true)
	data class UserInfo(

		@Json(name = "firstName")
		val firstName: String? = null,

		@Json(name = "lastName")
		val lastName: String? = null,

		@Json(name = "profilePicUrl")
		val profilePicUrl: ProfilePicUrl? = null,

		@Json(name = "userTag")
		val userTag: List<String>? = null,

		@Json(name = "userType")
		val userType: String? = null
	) {
		/**
		 * Holds one image URL string per client variant, each with a Min counterpart; any variant
		 * the server omits stays null.
		 */
		@JsonClass(generateAdapter = true)
		data class ProfilePicUrl(

			@Json(name = "clientApp")
			val clientApp: String? = null,

			@Json(name = "clientAppMin")
			val clientAppMin: String? = null,

			@Json(name = "mobileWeb")
			val mobileWeb: String? = null,

			@Json(name = "mobileWebMin")
			val mobileWebMin: String? = null,

			@Json(name = "web")
			val web: String? = null,

			@Json(name = "webMin")
			val webMin: String? = null
		)
	}

	/**
	 * Carries the same keys as CommentsItem except childCount, but updatedAt is an Int here, and
	 * counts has no default, so code that builds a ChildData directly must pass it.
	 */
	@JsonClass(generateAdapter = true)
	data class ChildData(

		@Json(name = "content")
		val content: String? = null,

		@Json(name = "counts")
		val counts: List<Count>?,

		@Json(name = "createdAt")
		val createdAt: Int = 0,

		@Json(name = "groupId")
		val groupId: Int = 0,

		@Json(name = "hashId")
		val hashId: String? = null,

		@Json(name = "id")
		val id: Int = 0,

		@Json(name = "isActive")
		val isActive: Int = 0,

		@Json(name = "isAnnon")
		val isAnnon: Int = 0,

		@Json(name = "isEdited")
		val isEdited: Int = 0,

		@Json(name = "isFirstResponse")
		val isFirstResponse: Int = 0,

		@Json(name = "lang")
		val lang: String? = null,

		@Json(name = "markedHelpful")
		val markedHelpful: Int = 0,

		@Json(name = "mediaUrls")
		val mediaUrls: MediaUrls? = null,

		@Json(name = "parentId")
		val parentId: Int = 0,

		@Json(name = "postId")
		val postId: Int = 0,

		@Json(name = "sentiment")
		val sentiment: String? = null,

		@Json(name = "updatedAt")
		val updatedAt: Int = 0,

		@Json(name = "url")
		val url: String? = null,

		@Json(name = "userId")
		val userId: String? = null,

		@Json(name = "userInfo")
		val userInfo: UserInfo? = null
	) {
		/**
		 * A separate type from CommentsItem.Count despite the same shape, so a list of one cannot
		 * be assigned to the other without mapping each entry.
		 */
		@JsonClass(generateAdapter = true)
		data class Count(

			@Json(name = "count")
			val count: Int = 0,

			@Json(name = "name")
			val name: String? = null
		)

		/**
		 * Like the outer MediaUrls, it keeps no keys from the JSON object.
		 */
		@JsonClass(generateAdapter = true)
		class MediaUrls

		/**
		 * Has the same fields as CommentsItem.UserInfo but is a distinct type, so converting
		 * between the two means copying each field.
		 */
		@JsonClass(generateAdapter = true)
		data class UserInfo(

			@Json(name = "firstName")
			val firstName: String? = null,

			@Json(name = "lastName")
			val lastName: String? = null,

			@Json(name = "profilePicUrl")
			val profilePicUrl: ProfilePicUrl? = null,

			@Json(name = "userTag")
			val userTag: List<String>? = null,

			@Json(name = "userType")
			val userType: String? = null
		) {
			/**
			 * Mirrors CommentsItem.UserInfo.ProfilePicUrl field for field.
			 */
			@JsonClass(generateAdapter = true)
			data class ProfilePicUrl(

				@Json(name = "clientApp")
				val clientApp: String? = null,

				@Json(name = "clientAppMin")
				val clientAppMin: String? = null,

				@Json(name = "mobileWeb")
				val mobileWeb: String? = null,

				@Json(name = "mobileWebMin")
				val mobileWebMin: String? = null,

				@Json(name = "web")
				val web: String? = null,

				@Json(name = "webMin")
				val webMin: String? = null
			)
		}
	}
}
