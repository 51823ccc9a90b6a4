/*
 * Pairs a new and an old handle under the keys new_handle and old_handle; both are nullable and
 * have no default.
 */
package com.selvilor.mymoney.network.auth.profileinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstaHandlesData(
    @Json(name = "new_handle")
    val newHandle: String?,
    @Json(name = "old_handle")
    val oldHandle: String?
)
