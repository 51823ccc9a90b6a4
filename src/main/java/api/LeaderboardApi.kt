package api

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardAppliedCampaignResult
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardResult
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The leaderboard routes, written from LeaderboardRepository's calls: the campaign the user
 * applied to, a page of ranks between two positions, the user's own rank and a referral code.
 */
interface LeaderboardApi {
    @GET("rewards/v1/leaderboard/applied-campaign/")
    suspend fun getAppliedCampaign(): Response<BaseResponse<LeaderboardAppliedCampaignResult>>

    @GET("rewards/v1/leaderboard/")
    suspend fun getLeaderboardPage(
        @Query("start") startValue: Int,
        @Query("end") endValue: Int
    ): Response<BaseResponse<LeaderboardResult>>

    @GET("rewards/v1/leaderboard/rank/")
    suspend fun getRank(): Response<BaseResponse<LeaderboardResult>>

    @GET("rewards/v1/leaderboard/referral-code/")
    suspend fun getReferralCode(@Query("referral_code") referralCode: String): Response<BaseResponse<ReferralCodeResult>>
}
