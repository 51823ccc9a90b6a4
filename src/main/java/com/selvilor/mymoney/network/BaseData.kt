/*
 * Generic response envelope with an optional message and pagination and a required result list,
 * whose adapter is looked up with the SingleToArray qualifier.
 */
package com.selvilor.mymoney.network

import com.selvilor.mymoney.util.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseData<T>(
        @field:Json(name = "msg")
        val msg: String? = null,
        @field:Json(name = "pagination")
        val pagination: Pagination? = null,
        @field:SingleToArray
        @field:Json(name = "result")
        val result: List<T>
)
