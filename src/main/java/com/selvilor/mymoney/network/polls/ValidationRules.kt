/*
 * Optional placeholder text from the placeholder_text JSON name, with no default value.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValidationRules(
    @Json(name = "placeholder_text")
    val placeholderText: String?
)
