/*
 * Holds a transaction's code and status, both optional and null when their key is absent.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transaction(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "status")
    val status: String? = null
)
