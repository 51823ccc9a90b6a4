/*
 * Moshi-serialized body with optional latitude and longitude, each defaulting to null when absent.
 */
package com.selvilor.mymoney.network.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLocationRequest(
        @Json(name="latitude") var latitude: Double? = null,
        @Json(name="longitude") var longitude: Double? = null
)
