/*
 * Holds the optional list of tags read from a JSON object's tagsList field.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsData(
        @Json(name = "tagsList")
        val tagsList: List<TagsList>? = null
        )
