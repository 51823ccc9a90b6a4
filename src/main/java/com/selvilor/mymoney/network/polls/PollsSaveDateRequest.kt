package com.selvilor.mymoney.network.polls

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a request can be built empty and filled in through the var
 * setters, and the adapter can build a request from any subset of keys.
 */
@JsonClass(generateAdapter = true)
data class PollsSaveDateRequest(
    @Json(name = "question_id")
    var questionId: Int? = null,
    @Json(name = "product_id")
    var productId: Int? = null,
    @Json(name = "product_item_id")
    var productItemId: Int? = null,
    @Json(name = "user_id")
    var userId: String? = null,
    @Json(name = "response")
    var response: DatePollDetail? = null
)
