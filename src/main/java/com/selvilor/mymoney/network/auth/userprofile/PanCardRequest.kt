/*
 * Holds a name and PAN, serialized under JSON keys pan_name and pan; both default to null.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PanCardRequest(
        @Json(name = "pan_name")
        val name: String? = null,
        @Json(name = "pan")
        val pan: String? = null
)
