/*
 * One poll choice as a key and value; isSelected has no Json name, so Moshi uses the property name
 * and sets it to false when the field is missing.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseOption(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    var value: String,
    var isSelected: Boolean = false,
)
