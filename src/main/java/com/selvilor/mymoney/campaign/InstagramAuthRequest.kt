/*
 * Request body for the Instagram authentication call, written by a Moshi-generated adapter under
 * authCode, accessToken and userId, each optional.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramAuthRequest(
    @field:Json(name = "authCode")
    val authCode: String? = null,

    @field:Json(name = "accessToken")
    val accessToken: String? = null,

    @field:Json(name = "userId")
    var userId: String? = null

)
