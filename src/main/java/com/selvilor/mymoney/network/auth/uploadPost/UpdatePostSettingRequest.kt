/*
 * Holds four nullable settings keyed by their JSON names, all defaulting to null; isActive and
 * isPinned are var, so they can be changed after construction.
 */
package com.selvilor.mymoney.network.auth.uploadPost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePostSettingRequest(
  @field:Json(name = "userId")
  val userId: String? = null,

  @field:Json(name = "isActive")
  var isActive: Int? = null,

  @field:Json(name = "isPinned")
  var isPinned: Int? = null,

  @field:Json(name = "pinnedBy")
  val pinnedBy: String? = null
)
