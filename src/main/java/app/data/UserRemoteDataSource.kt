/*
 * Wraps a few PaymentApi calls for the user profile so that each runs inside safeApiCall,
 * inherited from BaseDataSource, and comes back as a Resource. Every method is a one-line suspend
 * delegate. UserProfileRepository forwards to these methods, so its callers get a Resource
 * directly rather than a Flow.
 */
package app.data

import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.AllCampaignTotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.ProfileCompletionModel
import com.selvilor.mymoney.network.auth.userprofile.UpiSuggestionModel
import com.selvilor.mymoney.network.campaign.ActionRequiredCount
import com.selvilor.mymoney.notification.UpdatePushTokenRequest
import payment.api.PaymentApi

class UserRemoteDataSource(
    private val userProfileApi: PaymentApi
): BaseDataSource() {

    suspend fun updatePushToken(
        request: UpdatePushTokenRequest,
    ): Resource<BaseResponse<Any>> {
        return safeApiCall {
            // The request fields are passed by position, so their order must match the parameters
            // of PaymentApi.updatePushToken. cityId!! throws NullPointerException while the
            // arguments are being built if cityId is null.
            userProfileApi.updatePushToken(
                request.sqlId,
                request.dynamoID,
                request.fcmToken,
                request.pushToken,
                request.deviceType,
                request.appVersion,
                request.cityId!!
            )
        }
    }

    suspend fun deleteUser(): Resource<Any> {
        return safeApiCall {     userProfileApi.deleteUser() }
    }

    suspend fun getActionRequiredCampaignCount(): Resource<BaseResponse<ActionRequiredCount>> {
        return safeApiCall { userProfileApi.getActionRequiredCount() }
    }

    suspend fun getProfileCompletionPercentage(): Resource<BaseResponse<ProfileCompletionModel>> {
        return safeApiCall { userProfileApi.getProfileCompletion() }
    }

    /**
     * Calls getCampaignTotalPayout, which has the same response type that
     * UserProfileRepository.getAllCampaignTotalPayout gets from getUserCampaignPayouts.
     */
    suspend fun getOfflinePayments(userId: String): Resource<BaseResponse<AllCampaignTotalPayoutResponse>> {
        return safeApiCall { userProfileApi.getCampaignTotalPayout(userId) }
    }

    suspend fun getUpiSuggestion(): Resource<BaseResponse<UpiSuggestionModel>> {
        return safeApiCall { userProfileApi.getUpiSuggestion() }
    }

}
