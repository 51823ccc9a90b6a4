/*
 * Request body holding one step id, sent as step_id.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteStepRequest(
    @Json(name = "step_id")
    val StepId: Int
)
