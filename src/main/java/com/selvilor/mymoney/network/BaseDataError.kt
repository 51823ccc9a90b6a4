/*
 * Error detail holding the "missing_fields" string list, which may be null.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseDataError(
        @field:Json(name = "missing_fields") val missingFields: List<String>?
)
