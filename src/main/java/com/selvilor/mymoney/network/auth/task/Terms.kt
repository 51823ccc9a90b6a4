/*
 * Holds a terms block whose html may be any JSON value, plus an optional list of instruction
 * strings.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Terms(

    @Json(name = "html")
    val html: Any?,

    @Json(name = "instructions")
    val instructions: List<String>?
)
