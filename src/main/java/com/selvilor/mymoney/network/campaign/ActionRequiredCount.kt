/*
 * Moshi-parsed wrapper for one nullable integer read from JSON "count".
 */
package com.selvilor.mymoney.network.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "count" key yields 0, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class ActionRequiredCount(@Json(name = "count") val count: Int? = 0)
