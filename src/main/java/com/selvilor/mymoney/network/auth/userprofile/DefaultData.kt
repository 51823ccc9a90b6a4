/*
 * Holds one payment account record read from JSON by Moshi. Every property has a Kotlin default,
 * so a reply that leaves out fields still builds an object.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Strings that are left out default to empty, but an explicit JSON null stays null because the
 * adapter passes it through. account_type_id and id are non-null Ints that default to 0.
 */
@JsonClass(generateAdapter = true)
data class DefaultData
    (@Json(name = "account_address") val account_address: String? = "",
     @Json(name = "account_ifsc_code")val account_ifsc_code: String? = "",
     @Json(name = "account_name")val account_name: String? = "",
     @Json(name = "account_number")val account_number: String? = "",
     @Json(name = "account_type")val account_type: PaymentModesModal?=null,
     @Json(name = "account_type_id")val account_type_id: Int = 0,
     @Json(name = "id")val id: Int = 0, @Json(name = "is_default")val is_default: Boolean?=false,
     @Json(name = "is_last_used")val is_last_used: Boolean?=false
)
