package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's answer stored on a poll; only who answered is read.
 */
@JsonClass(generateAdapter = true)
data class Value(
    @Json(name = "user_id")
    val userId: String
)
