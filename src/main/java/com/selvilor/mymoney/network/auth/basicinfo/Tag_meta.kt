/*
 * Holds an optional image string mapped to the JSON key image.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag_meta(
        @Json(name = "image")
        val image: String? = null
)
