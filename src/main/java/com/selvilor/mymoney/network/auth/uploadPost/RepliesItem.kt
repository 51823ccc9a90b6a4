/*
 * Moshi models of one reply object, which is a post reply. Moshi generates a JSON adapter at
 * compile time for each annotated class, and each property reads the key named in its Json
 * annotation. A missing key falls back to the default, which is 0 for Int fields and null for
 * nullable ones. Nested types parse the counts list, the author's details and the picture URLs.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Decoding {"id":5} gives id 5, createdAt 0 and content null. An explicit JSON null for a non-null
 * Int field makes the generated adapter throw rather than use 0.
 */
@JsonClass(generateAdapter = true)
data class RepliesItem(

	@Json(name="content")
	val content: String? = null,

	@Json(name="counts")
	val counts: List<Count?>? = null,

	@Json(name="createdAt")
	val createdAt: Int = 0,

	@Json(name="groupId")
	val groupId: Int = 0,

	@Json(name="hashId")
	val hashId: String? = null,

	@Json(name="id")
	val id: Int = 0,

	@Json(name="isActive")
	val isActive: Int = 0,

	@Json(name="isAnnon")
	val isAnnon: Int = 0,

	@Json(name="isEdited")
	val isEdited: Int = 0,

	@Json(name="isFirstResponse")
	val isFirstResponse: Int = 0,

	@Json(name="lang")
	val lang: String? = null,

	@Json(name="mediaUrls")
	val mediaUrls: MediaUrls? = null,

	@Json(name="parentId")
	val parentId: Int = 0,

	@Json(name="postId")
	val postId: Int = 0,

	@Json(name="sentiment")
	val sentiment: String? = null,

	@Json(name="updatedAt")
	val updatedAt: Long? = null,

	@Json(name="url")
	val url: String? = null,

	@Json(name="userId")
	val userId: String? = null,

	@Json(name="userInfo")
	val userInfo: UserInfo? = null
) {
	/**
	 * This class has no properties, so every key inside mediaUrls is skipped and dropped.
	 */
	@JsonClass(generateAdapter = true)
	class MediaUrls

	/**
	 * Elements of counts are nullable, so JSON null entries are kept in the list.
	 */
	@JsonClass(generateAdapter = true)
	data class Count(

		@Json(name="count")
		val count: Int = 0,

		@Json(name="name")
		val name: String? = null
	)

	/**
	 * profilePicUrl and userTag have no Kotlin defaults, so code that builds a UserInfo by hand
	 * must pass both.
	 */
	@JsonClass(generateAdapter = true)
	data class UserInfo(

		@Json(name="firstName")
		val firstName: String? = null,

		@Json(name="lastName")
		val lastName: String? = null,

		@Json(name="profilePicUrl")
		val profilePicUrl: ProfilePicUrl?,

		@Json(name="userTag")
		val userTag: List<String?>?,

		@Json(name="userType")
		val userType: String? = null
	) {
		/**
		 * All six are optional strings that stay null when their key is absent.
		 */
		@JsonClass(generateAdapter = true)
		data class ProfilePicUrl(

			@Json(name="clientApp")
			val clientApp: String? = null,

			@Json(name="clientAppMin")
			val clientAppMin: String? = null,

			@Json(name="mobileWeb")
			val mobileWeb: String? = null,

			@Json(name="mobileWebMin")
			val mobileWebMin: String? = null,

			@Json(name="web")
			val web: String? = null,

			@Json(name="webMin")
			val webMin: String? = null
		)
	}
}
