/*
 * Error response body whose fields are all nullable; error, error_code, status and reason default
 * to null, and data nests the missing-field list parsed as BaseDataError.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseError(
        @field:Json(name = "code") val code: Int?,
        @field:Json(name = "error") val error: Boolean? = null,
        @field:Json(name = "error_code") val error_code: String? = null,
        @field:Json(name = "status") val status: String? = null,
        @field:Json(name = "reason") val reason: String? = null,
        @field:Json(name = "data") val data: BaseDataError?
)
