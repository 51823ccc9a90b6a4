/*
 * Pairs a campaign's name with its brand details; both default to null when absent.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignDetail(
    @Json(name = "brand_details")
    val brand_details: BrandDetails? = null,
    @Json(name = "name")
    val name: String? = null,
)
