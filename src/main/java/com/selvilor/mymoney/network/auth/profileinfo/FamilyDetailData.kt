/*
 * Holds family values read from and written to JSON under the keys named in each annotation; every
 * property has a default of zero or null, so partial JSON still builds an object.
 */
package com.selvilor.mymoney.network.auth.profileinfo

import com.selvilor.mymoney.network.auth.KidsInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyDetailData(

    @field:Json(name = "isMother")
    var isMother: Int = 0,

    @field:Json(name = "dob")
    val dob: Long = 0,

    @field:Json(name = "isExpected")
    var isExpected: Int = 0,

    @field:Json(name = "expectedDate")
    var expectedDate: Long = 0,

    @field:Json(name = "kids")
    var kids: MutableList<KidsInfoResponse>? = null
)
