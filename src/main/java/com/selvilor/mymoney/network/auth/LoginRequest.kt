/*
 * Carries the fields of a login request, serialized to JSON by a Moshi-generated adapter, with
 * every field nullable and defaulting to null so callers set only the ones they use.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * request_medium and requestmedium map to two separate JSON keys, "request_medium" and
 * "requestMedium"; by default Moshi skips null properties when writing.
 */
@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "code") var code : String? = null,
    @Json(name = "phone") var phone : String? = null,
    @Json(name = "verification_code") var verification_code : String? = null,
    @Json(name = "sms_token") var sms_token : String? = null,
    @Json(name = "auth_token") var auth_token : String? = null,
    @Json(name = "request_medium") var request_medium : String? = null,
    @Json(name = "payload") var payload : String? = null,
    @Json(name = "signature") var signature : String? = null,
    @Json(name = "socialToken") var socialToken : String? = null,
    @Json(name = "requestMedium") var requestmedium : String? = null,
    @Json(name = "mobile") var mobile : String? = null,
    @Json(name = "mobileAuthToken") var mobileAuthToken : String? = null
)
