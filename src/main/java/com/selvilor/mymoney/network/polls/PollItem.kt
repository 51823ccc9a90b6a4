/*
 * Models one poll entry read from or written to JSON, with snake_case keys mapped to Kotlin
 * properties through @Json names, and id is the only property that cannot be null. The last three
 * properties have no @Json name, so they travel under their Kotlin names, and because they are var
 * they can be changed after parsing.
 */
package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties typed Any? take whatever JSON value arrives, such as an object, array, string, number
 * or boolean, with no schema check.
 */
@JsonClass(generateAdapter = true)
data class PollItem (
     @Json(name = "body")
     val body: String?,
     @Json(name = "campaign_id")
     val campaignId: Int?,
     @Json(name = "data_column")
     val dataColumn: String?,
     @Json(name = "id")
     val id: Int,
     @Json(name = "media_url")
     val mediaUrl: String?,
     @Json(name = "poll_type")
     val pollType: Any?,
     @Json(name = "product_id")
     val productId: Int?,
     @Json(name = "product_item_id")
     val productItemId: Int?,
     @Json(name = "question")
     val question: Any?,
     @Json(name = "redirect")
     val redirect: Any?,
     @Json(name = "redirect_to_screen")
     val redirectToScreen: String?,
     @Json(name = "response_options")
     val responseOptions: List<ResponseOption>?,
     @Json(name = "response_required")
     val responseRequired: Boolean?,
     @Json(name = "response_type")
     val responseType: String?,
     @Json(name = "title")
     val title: String?,
     @Json(name = "type")
     val type: String?,
     @Json(name = "validation_rules")
     val validationRules: ValidationRules?,
     @Json(name = "url")
     val url: Any?,
     @Json(name = "value")
     val value: Value?,
     var isInflated: Boolean = false,
     var date: String?,
     var textInput: String?
)
