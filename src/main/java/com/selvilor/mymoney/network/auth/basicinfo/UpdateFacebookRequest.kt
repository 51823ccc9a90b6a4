/*
 * Request body carrying an optional, mutable socialProfile object for JSON serialization.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFacebookRequest (
        @Json(name = "socialProfile")
        var socialProfile: SocialProfile? = null
        )
