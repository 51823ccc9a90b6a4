/*
 * Campaign link data: just a nullable list of instruction strings.
 */
package com.selvilor.mymoney.network.auth.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignLink(
    @Json(name = "instructions")
    val instructions: List<String>?
)
