/*
 * Holds one notification center entry read from JSON keys ID, Name and Disabled, where each field
 * may be absent or null.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCenterResult(
    @Json(name = "ID")
    var id: String? = null,
    @Json(name = "Name")
    var name: String? = null,
    @Json(name = "Disabled")
    var disabled: Boolean? = null
)
