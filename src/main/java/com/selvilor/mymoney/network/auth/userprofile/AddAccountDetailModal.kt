/*
 * Bank account details exchanged as JSON. Every field is mutable and nullable, and account_type_id
 * defaults to 0 rather than null.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddAccountDetailModal(
        @Json(name = "account_type_id")
        var account_type_id: Int? = 0,
        @Json(name="account_number")
        var account_number: String? = null,
        @Json(name="account_name")
        var account_name: String? = null,
        @Json(name="account_ifsc_code")
        var account_ifsc_code: String? = null

)
