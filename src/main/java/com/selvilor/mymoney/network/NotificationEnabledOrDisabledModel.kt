/*
 * Holds a subscription type ID and its enabled flag; both are required and exchanged as JSON.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationEnabledOrDisabledModel(
    @Json(name = "SubscriptionTypeID")
    var id: Int,
    @Json(name = "Enabled")
    var enabled: Boolean
)
