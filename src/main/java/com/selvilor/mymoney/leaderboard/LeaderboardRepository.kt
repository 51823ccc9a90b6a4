/*
 * Wraps each LeaderboardApi call in an anonymous NetworkBoundRepository whose fetchRemote makes
 * that single Retrofit request, then returns the object's asFlow() stream of Resource values. None
 * of these methods caches or changes data itself; their arguments go straight to the API.
 */
package com.selvilor.mymoney.leaderboard

import api.LeaderboardApi
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardAppliedCampaignResult
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardResult
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import app.data.NetworkBoundRepository
import app.data.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class LeaderboardRepository(private val leaderboardApi: LeaderboardApi) {
    suspend fun fetchAppliedCampaign(): Flow<Resource<BaseResponse<LeaderboardAppliedCampaignResult>>> {
        return object : NetworkBoundRepository<BaseResponse<LeaderboardAppliedCampaignResult>>() {
                override suspend fun fetchRemote(): Response<BaseResponse<LeaderboardAppliedCampaignResult>> =
                    leaderboardApi.getAppliedCampaign()
        }.asFlow()
    }
    /**
     * startValue and endValue are forwarded unchanged, for example 11 and 20 for the activity's
     * second page; the paging rule is kept in the caller.
     */
    suspend fun fetchLeaderboardPage(startValue: Int, endValue: Int): Flow<Resource<BaseResponse<LeaderboardResult>>> {
        return object : NetworkBoundRepository<BaseResponse<LeaderboardResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<LeaderboardResult>> =
                leaderboardApi.getLeaderboardPage(startValue, endValue)
        }.asFlow()
    }
    suspend fun fetchRank(): Flow<Resource<BaseResponse<LeaderboardResult>>> {
        return object : NetworkBoundRepository<BaseResponse<LeaderboardResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<LeaderboardResult>> =
                leaderboardApi.getRank()
        }.asFlow()
    }

    /**
     * The referral code is passed to getReferralCode exactly as given.
     */
    suspend fun fetchReferralCode(referralCode: String): Flow<Resource<BaseResponse<ReferralCodeResult>>> {
        return object : NetworkBoundRepository<BaseResponse<ReferralCodeResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<ReferralCodeResult>> =
                leaderboardApi.getReferralCode(referralCode)
        }.asFlow()
    }
}
