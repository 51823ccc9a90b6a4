/*
 * Holds an html value of any JSON type and a nullable list of instruction strings.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductReviewLink(
    @Json(name = "html")
    val html: Any?,
    @Json(name = "instructions")
    val instructions: List<String>?
)
