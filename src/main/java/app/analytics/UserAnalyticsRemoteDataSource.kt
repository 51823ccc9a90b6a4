/*
 * Exposes the two user analytics endpoints of UserAnalyticsApi as suspend functions, each wrapped
 * in the inherited safeApiCall, so network, HTTP and parsing failures come back as error Resources
 * instead of thrown exceptions.
 */
package app.analytics

import app.api.UserAnalyticsApi
import app.data.Resource
import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userAnalytics.InstagramPercentageModel
import com.selvilor.mymoney.network.auth.userAnalytics.UserLeaderboardRankModel

class UserAnalyticsRemoteDataSource(private val api: UserAnalyticsApi) : BaseDataSource() {
    suspend fun fetchInstagramPercentage(): Resource<BaseResponse<InstagramPercentageModel>> =
        safeApiCall { api.getInstagramPercentage() }

    suspend fun fetchUserLeaderboardRank(): Resource<BaseResponse<UserLeaderboardRankModel>> =
        safeApiCall { api.getUserLeaderboardRank() }
}
