/*
 * Response envelope with an untyped list payload. code and data have no defaults; the other fields
 * default to null.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter tells Moshi to use BaseSuccessResponseJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
public data class BaseSuccessResponse(
    @Json(name = "code")
    public val code: Int,
    @Json(name = "error")
    public val error: Boolean? = null,
    @Json(name = "error_code")
    public val error_code: Boolean? = null,
    @Json(name = "status")
    public val status: String? = null,
    @Json(name = "reason")
    public val reason: String? = null,
    @Json(name = "data")
    public val `data`: List<Any>?,
)
