/*
 * Request body with an optional mismatch flag, serialized under the JSON name mismatch.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInstaMisMatchRequest (
        @Json(name = "mismatch")
        var mismatch: Boolean? = null
        )
