/*
 * Holds PAN details read from JSON, all nullable and null by default; the two status flags are
 * Boolean? so a missing flag stays distinct from false, and only pan is a var, reassignable after
 * parsing.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PancardResponse(
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "pan")
        var pan: String? = null,
        @Json(name = "pan_approval_status")
        val pan_approval_status: Boolean? = null,
        @Json(name = "pan_name")
        val pan_name: String? = null,
        @Json(name = "pan_verification_status")
        val pan_verification_status: Boolean? = null
)
