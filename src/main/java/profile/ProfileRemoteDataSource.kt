/*
 * Wraps five ProfileApi calls with the inherited safeApiCall. ProfileRepository forwards to these
 * for its one-shot operations, while its Flow methods call ProfileApi directly.
 */
package profile

import app.network.BaseDataSource
import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstaMisMatchRequest
import social.ProfileApi

class ProfileRemoteDataSource(
    private val profileApi: ProfileApi
) : BaseDataSource() {

    /**
     * No return types are declared, so each one follows safeApiCall and the matching ProfileApi
     * signature.
     */
    suspend fun fetchInstaHandlesList() = safeApiCall { profileApi.fetchInstaHandlesList() }
    suspend fun fetchInstagramUserApprovalStatus(userId: String) =
        safeApiCall { profileApi.fetchInstagramUserApprovalStatus(userId) }
    suspend fun fetchUserDetail(userId: String) = safeApiCall { profileApi.fetchUserDetail(userId) }
    suspend fun postShortLivedToken(requestData: InstagramAuthRequest) =
        safeApiCall { profileApi.postShortLivedToken(requestData) }
    suspend fun updateInstaMismatch(requestData: UpdateInstaMisMatchRequest) =
        safeApiCall { profileApi.updateInstaMismatch(requestData) }
}
