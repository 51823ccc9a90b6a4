/*
 * Caption content: html of any JSON shape and an optional list of instruction lines.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Caption(
    @Json(name = "html")
    val html: Any?,
    @Json(name = "instructions")
    val instructions: List<String?>?
)
