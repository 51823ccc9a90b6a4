/*
 * Account as returned by the API: a nullable account number, and an id that defaults to 0.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "account_number") val account_number: String? = null,
    @Json(name = "id") val id: Int = 0
)
