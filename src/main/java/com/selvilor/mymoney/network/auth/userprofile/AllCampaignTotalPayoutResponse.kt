/*
 * Payout summary for all campaigns, decoded from JSON. Two fields are renamed:
 * expected_payment_time maps to expectedDate and gateway_update_time maps to paidDate, both Long
 * values. payment_status is the only non-null field and defaults to 0.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllCampaignTotalPayoutResponse(
        @Json(name = "campaign_details")
        val campaign_details: CampaignDetail?=null,
        @Json(name = "expected_payment_time")
        val expectedDate: Long?=null,
        @Json(name = "final_payout")
        val final_payout: Double?=0.0,
        @Json(name = "gateway_update_time")
        val paidDate: Long?=null,
        @Json(name = "reimbursement")
        val reimbursement: Double?=0.0,
        @Json(name = "payment_meta")
        val payment_meta: List<PaymentMeta>?=null,
        @Json(name = "payment_status")
        val payment_status: Int=0,
        @Json(name = "payment_mode_id")
        val payment_mode_id: Int? = null
)
