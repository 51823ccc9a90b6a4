package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatePollDetail(
        @Json(name = "value") val date: String? = null,
        @Json(name = "response_type") val responseType: String? = null
) {
    /**
     * Prints the wire name response_type, not the Kotlin property name.
     */
    override fun toString(): String = "DatePollDetail(date=$date, response_type=$responseType)"
}
