/*
 * Holds thirteen nullable values, each bound by @Json to a key of the same name. No property has a
 * default, so every constructor argument is required. Through the @JsonClass annotation, Moshi
 * uses UpdateGroupMembershipRequestJsonAdapter, which turns a missing key into null.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateGroupMembershipRequest(

  @Json(name="createdAt")
	val createdAt: Int?,

  @Json(name="groupId")
	val groupId: Int?,

  @Json(name="id")
	val id: Int?,

  @Json(name="inviteCode")
	val inviteCode: String?,

  @Json(name="isAdmin")
	val isAdmin: Int?,

  @Json(name="isModerator")
	val isModerator: Int?,

  @Json(name="isOwner")
	val isOwner: Int?,

  @Json(name="lastActivityOn")
	val lastActivityOn: String?,

  @Json(name="lastGroupVisit")
  val lastGroupVisit: Long?,

  @Json(name="referedBy")
	val referedBy: Any?,

  @Json(name="status")
	val status: String?,

  @Json(name="updatedAt")
	val updatedAt: Int?,

  @Json(name="userId")
	val userId: String?
)
