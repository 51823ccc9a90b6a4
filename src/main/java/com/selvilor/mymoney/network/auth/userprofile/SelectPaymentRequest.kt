/*
 * Carries a single integer id under the JSON key id, defaulting to 0.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectPaymentRequest(
  @Json(name = "id")
  var id: Int = 0
)
