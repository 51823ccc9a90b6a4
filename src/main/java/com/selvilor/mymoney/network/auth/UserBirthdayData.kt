/*
 * Response body in which the JSON key data is read into msg and the result object is decoded as
 * Result; both default to null.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBirthdayData(
    @Json(name = "data") val msg: kotlin.String? = null,
    @Json(name = "result") val result: Result? = null
)
