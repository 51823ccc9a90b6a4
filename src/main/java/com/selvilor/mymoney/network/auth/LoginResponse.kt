/*
 * Receives the login reply's sms_token, auth_token and phone through Moshi; keys missing from the
 * JSON stay null.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "sms_token") var smsToken : String? = null,
    @Json(name = "auth_token") var authToken : String? = null,
    @Json(name = "phone") var phone : String? = null
)
