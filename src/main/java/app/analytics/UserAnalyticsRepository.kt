/*
 * Passes both user analytics requests straight to UserAnalyticsRemoteDataSource with no caching or
 * mapping, so callers receive exactly the Resource the data source built from the response.
 */
package app.analytics

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userAnalytics.InstagramPercentageModel
import com.selvilor.mymoney.network.auth.userAnalytics.UserLeaderboardRankModel

class UserAnalyticsRepository(private val dataSource: UserAnalyticsRemoteDataSource) {
    suspend fun getInstagramPercentage(): Resource<BaseResponse<InstagramPercentageModel>> =
        dataSource.fetchInstagramPercentage()

    suspend fun getUserLeaderboardRank(): Resource<BaseResponse<UserLeaderboardRankModel>> =
        dataSource.fetchUserLeaderboardRank()
}
