/*
 * Holds a total payout amount and two integer counts read from snake_case keys. Every field
 * defaults to zero.
 */
package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalPayoutResponse(
    @Json(name = "total_amount")
    var totalAmount: Double = 0.0,
    @Json(name = "total_payout_campaign_count")
    val total_payout_campaign_count: Int = 0,
    @Json(name = "flyy_referral_payments")
    val flyy_referral_payments: Int = 0,
)
