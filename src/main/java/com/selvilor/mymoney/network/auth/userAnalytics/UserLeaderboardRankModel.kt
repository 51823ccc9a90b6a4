/*
 * Describes one leaderboard entry: amount, count, rank, user id and a nested UserInfo with names.
 * All fields are nullable and mapped from snake_case keys. accName is Any?, so its shape is
 * whatever Moshi reads.
 */
package com.selvilor.mymoney.network.auth.userAnalytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLeaderboardRankModel(
    @Json(name = "amount") val amount: Double?,
    @Json(name = "count") val count: Int?,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "user_info") val userInfo: UserInfo?
){
    @JsonClass(generateAdapter = true)
    data class UserInfo(
        @Json(name = "acc_name") val accName:Any?,
        @Json(name = "first_name")val firstName:String?,
        @Json(name = "last_name")val lastName:String?,
    )
}
