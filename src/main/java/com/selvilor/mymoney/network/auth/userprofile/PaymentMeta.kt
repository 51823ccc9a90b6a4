/*
 * Holds payment metadata mapped from JSON keys. id is a non-null Int defaulting to 0 and
 * tax_amount defaults to 0.0, while every other property, including the nested account and
 * transaction, defaults to null.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMeta(
    @Json(name = "account")
    val account: Account? = null,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "net_amount")
    val net_amount: Double? = null,
    @Json(name = "source")
    val source: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "tax_amount")
    val tax_amount: Double? = 0.0,
    @Json(name = "tax_percentage")
    val tax_percentage: Double? = null,
    @Json(name = "total_amount")
    val total_amount: Double? = null,
    @Json(name = "transaction")
    val transaction: Transaction? = null
)
