package com.selvilor.mymoney.network.auth.userprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of a referral code check: the code and its validity flag, defaulting to an empty string
 * and false.
 */
@JsonClass(generateAdapter = true)
data class ReferralCodeResult(
    @Json(name = "referral_code")
    var referral_code: String = "",
    @Json(name = "is_valid")
    var is_valid: Boolean = false,
)
