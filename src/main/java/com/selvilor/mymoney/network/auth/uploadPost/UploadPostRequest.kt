/*
 * Holds the body of a post upload as six mutable, nullable properties that default to null. Each
 * @Json name fixes the JSON key that Moshi reads and writes.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPostRequest(

    @Json(name = "content")
    var content: String? = null,
    @Json(name = "groupId")
    var groupId: Int? = null,
    @Json(name = "isAnnon")
    var isAnnon: Int? = null,
    @Json(name = "mediaUrls")
    var mediaUrls: Map<String, String>? = null,
    @Json(name = "type")
    var type: String? = null,
    @Json(name = "userId")
    var userId: String? = null
)
