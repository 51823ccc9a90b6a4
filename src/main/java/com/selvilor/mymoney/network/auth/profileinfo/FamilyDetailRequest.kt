/*
 * Holds family values sent as a request; unlike FamilyDetailData it has no dob, and every property
 * is nullable with a default of zero or null.
 */
package com.selvilor.mymoney.network.auth.profileinfo

import com.selvilor.mymoney.network.auth.KidsInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyDetailRequest(
    @Json(name = "isMother")
    var isMother: Int? = 0,

    @Json(name = "isExpected")
    var isExpected: Int? = 0,

    @Json(name = "expectedDate")
    var expectedDate: Long? = 0,

    @Json(name = "kids")
    var kidsInfo: List<KidsInfoResponse>? = null
)
