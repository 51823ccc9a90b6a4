/*
 * Poll value plus an optional response type that defaults to null when absent from the JSON.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SinglePollDetail(
    @Json(name = "value")
    var value: String,
    @Json(name = "response_type")
    var responseType: String? = null
)
