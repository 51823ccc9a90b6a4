package app.api

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userAnalytics.InstagramPercentageModel
import com.selvilor.mymoney.network.auth.userAnalytics.UserLeaderboardRankModel
import retrofit2.Response
import retrofit2.http.GET

/**
 * The user-analytics routes, written from UserAnalyticsRemoteDataSource's calls: the signed-in
 * user's Instagram engagement percentile and leaderboard rank (the request headers name the user).
 */
interface UserAnalyticsApi {
    @GET("v1/instagram/engagement/percentage/")
    suspend fun getInstagramPercentage(): Response<BaseResponse<InstagramPercentageModel>>

    @GET("rewards/v1/leaderboard/rank/")
    suspend fun getUserLeaderboardRank(): Response<BaseResponse<UserLeaderboardRankModel>>
}
