/*
 * Carries a nullable list of interest tags, mapped to the JSON key interestedCampaignTags.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialProfileInterest(

        @Json(name = "interestedCampaignTags")
        var interestedCampaignTags: List<String>? = null
)
