package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen pairs this with SocialProfileWhatsAppJsonAdapter; an absent key keeps the list
 * null.
 */
@JsonClass(generateAdapter = true)
data class SocialProfileWhatsApp(

        @Json(name = "whatsAppTags")
        var whatsAppTags: List<String>? = null
)
