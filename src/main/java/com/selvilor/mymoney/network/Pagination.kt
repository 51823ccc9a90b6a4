/*
 * Holds one pagination record with createdTime, id and userid, each of which may be absent or
 * null.
 */
package com.selvilor.mymoney.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "createdTime") val createdTime: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "userid") val userid: String?
)
