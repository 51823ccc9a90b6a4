/*
 * A tag from the JSON tag_lists array, with id, image and name, each optional.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagLists(
    @Json(name = "tag_id")
    val tagId: Int?,
    @Json(name = "tag_image")
    val tagImage: String?,
    @Json(name = "tag_name")
    val tagName: String?
)
