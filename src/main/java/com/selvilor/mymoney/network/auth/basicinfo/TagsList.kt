/*
 * One tag with a required integer id and optional name, metadata and mutable integer selection
 * flag, read from snake_case JSON names.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsList(
        @Json(name = "tag_id")
        val tagId: Int,

        @Json(name = "tag_name")
        val tagName: String? = null,

        @Json(name = "tag_meta")
        val tagMeta: Tag_meta? = null,

        @Json(name = "is_selected")
        var isSelected : Int? = null )
