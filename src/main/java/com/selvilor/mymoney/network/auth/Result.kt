package com.selvilor.mymoney.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id of the record a profile update saved, as UserBirthdayData's "result" carries it.
 */
@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "id") val id: String
)
