/*
 * Hashtag data with only a nullable list of possibly null instruction strings.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTags(
    @Json(name = "instructions")
    val instructions: List<String?>?
)
