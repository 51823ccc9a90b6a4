/*
 * Request body with two optional strings, userId and mobile_mapped, both null by default, read and
 * written as JSON by NewDummyUserRequestJsonAdapter.
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewDummyUserRequest(
    @field:Json(name = "userId")
    var userId: String? = null,
    @field:Json(name = "mobile_mapped")
    var mobile_mapped: String? = null
)
