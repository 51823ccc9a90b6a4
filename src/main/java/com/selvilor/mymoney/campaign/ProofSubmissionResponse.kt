/*
 * Proof submission reply with all fields nullable; proofType and proofLink use their property
 * names as JSON keys.
 */
package com.selvilor.mymoney.campaign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofSubmissionResponse(
    @Json(name = "id") var id: Long?,
    @Json(name = "next_step_id") var nextStepId: Int?,
    var proofType: Int?,
    var proofLink: String?
)
