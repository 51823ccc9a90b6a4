/*
 * Describes a YouTube profile part: the channel, a tag list and the subscriber count. Each is
 * nullable and mapped to the JSON key of the same name.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialProfileYoutube(

        @Json(name = "youTubeChannel")
        var youTubeChannel: String? = null,

        @Json(name = "youTubeTags")
        var youTubeTags: List<String>? = null,

        @Json(name = "youTubeSubscribers")
        var youTubeSubscribers: Long? = null
)
