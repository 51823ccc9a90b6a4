/*
 * Request body for adding a comment. Its seven fields are all nullable and default to null, and
 * each @Json name matches its property name; @JsonClass has Moshi serialize it through its own
 * dedicated JsonAdapter class.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCommentRequest(

    @Json(name = "content")
    var content: String? = null,

    @Json(name = "groupId")
    var groupId: Int? = null,

    @Json(name = "isAnnon")
    var isAnnon: Int? = null,

    @Json(name = "mediaUrls")
    val mediaUrls: MutableMap<String, String>? = null,

    @Json(name = "parentId")
    var parentId: Int? = null,

    @Json(name = "userId")
    var userId: String? = null,

    @Json(name = "postId")
    var postId: Int? = null
)
