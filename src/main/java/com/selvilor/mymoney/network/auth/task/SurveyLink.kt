/*
 * A survey link as received from JSON: raw html content plus optional instruction lines.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyLink(
    @Json(name = "html")
    val html: Any?,
    @Json(name = "instructions")
    val instructions: List<String>?
)
