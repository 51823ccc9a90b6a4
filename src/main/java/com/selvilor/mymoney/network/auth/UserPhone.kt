/*
 * Holds one optional mobile number, read and written under key "mobile".
 */
package com.selvilor.mymoney.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class UserPhone(
  @Json(name = "mobile")
  val mobile: String? = null,
)
