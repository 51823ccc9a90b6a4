/*
 * Moshi request model for a user's basic profile; every property is nullable and defaults to null,
 * so any subset can be built.
 */
package com.selvilor.mymoney.network.auth.basicinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The location property is carried under the JSON key cityName.
 */
@JsonClass(generateAdapter = true)
data class BasicInfoRequest(
  @Json(name = "firstName") var firstName: String? = null,
  @Json(name = "lastName") var lastName: String? = null,
  @Json(name = "email") var email: String? = null,
  @Json(name = "gender") var gender: String? = null,
  @Json(name = "latitude") var latitude: String? = null,
  @Json(name = "longitude") var longitude: String? = null,
  @Json(name = "cityName") var location: String? = null,
  @Json(name = "stateName") var stateName: String? = null,
  @Json(name = "dob") var dob: Long? = null
)
