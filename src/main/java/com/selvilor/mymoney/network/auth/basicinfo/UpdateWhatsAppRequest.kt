/*
 * Holds one optional SocialProfileWhatsApp; @JsonClass makes Moshi look up
 * UpdateWhatsAppRequestJsonAdapter for it.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWhatsAppRequest(
    @Json(name = "socialProfile")
    var socialProfile: SocialProfileWhatsApp? = null
)
