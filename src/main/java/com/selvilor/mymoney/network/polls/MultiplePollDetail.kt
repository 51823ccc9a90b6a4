package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * value has no default and is non-null, so the JSON must supply it.
 */
@JsonClass(generateAdapter = true)
data class MultiplePollDetail(
        @Json(name = "value") val value: Map<String, List<String>>,
        @Json(name = "response_type") val responseType: String? = null
)
