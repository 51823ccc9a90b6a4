/*
 * Gives one entry point for user-account network calls, in two styles. Most methods build a
 * throwaway NetworkBoundRepository subclass whose only override, fetchRemote, calls PaymentApi,
 * and they return that subclass's asFlow() stream of Resource values. NetworkBoundRepository
 * decides how many values are emitted and when the call runs. The last six methods instead forward
 * to UserRemoteDataSource and return a single Resource. No state is kept between calls, so the
 * methods can be called in any order.
 */
package data.repository

import app.data.NetworkBoundRepository
import app.data.Resource
import app.data.UserRemoteDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.userprofile.AddAccountDetailModal
import com.selvilor.mymoney.network.auth.userprofile.AllCampaignTotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.DefaultData
import com.selvilor.mymoney.network.auth.userprofile.GetAllPaymentDetails
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.ProfileCompletionModel
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.auth.userprofile.SelectPaymentRequest
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.UpiSuggestionModel
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel
import com.selvilor.mymoney.network.campaign.ActionRequiredCount
import com.selvilor.mymoney.notification.UpdatePushTokenRequest
import kotlinx.coroutines.flow.Flow
import payment.api.PaymentApi

/**
 * userProfileApi feeds the Flow-returning methods directly, while userRemoteDataSource wraps its
 * own PaymentApi for the Resource-returning methods; nothing here requires the two to be the same
 * instance.
 */
class UserProfileRepository(
    private val userProfileApi: PaymentApi,
    private val userRemoteDataSource: UserRemoteDataSource
) {
    /**
     * Sends selectPaymentRequest to selectDefaultPayment; the reply is typed as PancardResponse,
     * the same payload type as the PAN methods below.
     */
    suspend fun selectPaymentMode(selectPaymentRequest: SelectPaymentRequest): Flow<Resource<BaseResponse<PancardResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<PancardResponse>>() {
            override suspend fun fetchRemote() = userProfileApi.selectDefaultPayment(selectPaymentRequest)
        }.asFlow()
    }

    /**
     * Each call creates a new anonymous object with userId captured in the fetchRemote closure, so
     * flows from separate calls share nothing.
     */
    suspend fun getPaymentModes(userId :String): Flow<Resource<BaseResponse<PaymentModeListModal>>> {
        return object : NetworkBoundRepository<BaseResponse<PaymentModeListModal>>() {
            override suspend fun fetchRemote() = userProfileApi.getPaymentModes(userId)
        }.asFlow()
    }

    suspend fun getUserDetail(userId: String): Flow<Resource<BaseResponse<UserDetailResult>>> {
        return object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote() = userProfileApi.getUserDetail(userId)
        }.asFlow()
    }

    suspend fun addAccountDetails(addAccountRequest: AddAccountDetailModal): Flow<Resource<BaseResponse<DefaultData>>> {
        return object : NetworkBoundRepository<BaseResponse<DefaultData>>() {
            override suspend fun fetchRemote() = userProfileApi.addAccountDetails(addAccountRequest)
        }.asFlow()
    }

    /**
     * Differs from updatePancardDetails only by calling submitPan instead of updatePan; both take
     * the numeric sqlId rather than the String userId used elsewhere.
     */
    suspend fun savePancardDetails(sqlId: Int, pancardResponse: PancardResponse): Flow<Resource<BaseResponse<PancardResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<PancardResponse>>() {
            override suspend fun fetchRemote() = userProfileApi.submitPan(sqlId, pancardResponse)
        }.asFlow()
    }

    suspend fun updatePancardDetails(sqlId: Int, pancardResponse: PancardResponse): Flow<Resource<BaseResponse<PancardResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<PancardResponse>>() {
            override suspend fun fetchRemote() = userProfileApi.updatePan(sqlId, pancardResponse)
        }.asFlow()
    }

    /**
     * No user id is passed, so the choice of record comes back is decided outside this class.
     */
    suspend fun getPancardDetails(): Flow<Resource<BaseResponse<PancardResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<PancardResponse>>() {
            override suspend fun fetchRemote() = userProfileApi.getPan()
        }.asFlow()
    }
    suspend fun getAllPaymentDetails(accountId: Int): Flow<Resource<BaseResponse<GetAllPaymentDetails>>> {
        return object : NetworkBoundRepository<BaseResponse<GetAllPaymentDetails>>() {
            override suspend fun fetchRemote() = userProfileApi.getAccountPaymentDetails(accountId)
        }.asFlow()
    }

    suspend fun getReferralCode(userId: String) : Flow<Resource<BaseResponse<ReferralCodeResult>>> {
        return object : NetworkBoundRepository<BaseResponse<ReferralCodeResult>>() {
            override suspend fun fetchRemote() = userProfileApi.getReferralCode(userId)
        }.asFlow()
    }

    suspend fun getTotalPayout(userId: String): Flow<Resource<BaseResponse<TotalPayoutResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<TotalPayoutResponse>>() {
            override suspend fun fetchRemote() = userProfileApi.getTotalPayout(userId)
        }.asFlow()
    }

    /**
     * Uses getUserCampaignPayouts and returns a Flow, whereas getOfflinePayments yields the same
     * AllCampaignTotalPayoutResponse type through getCampaignTotalPayout as a single Resource.
     */
    suspend fun getAllCampaignTotalPayout(userId: String): Flow<Resource<BaseResponse<AllCampaignTotalPayoutResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<AllCampaignTotalPayoutResponse>>() {
            override suspend fun fetchRemote() = userProfileApi.getUserCampaignPayouts(userId)
        }.asFlow()
    }

    suspend fun getUserPaymentDetails(): Flow<Resource<BaseResponse<UserPaymentDetailsModel>>> {
        return object : NetworkBoundRepository<BaseResponse<UserPaymentDetailsModel>>() {
            override suspend fun fetchRemote() = userProfileApi.getPaymentDetails()
        }.asFlow()
    }

    /**
     * From here on each method has an expression body, so its return type is inferred from
     * UserRemoteDataSource. The caller receives a Resource, not a Flow, when the suspend call
     * resumes.
     */
    suspend fun updatePushToken(request: UpdatePushTokenRequest) = userRemoteDataSource.updatePushToken(request)

    /**
     * Returns Resource<Any> rather than a BaseResponse, so there is no typed payload to read on
     * success.
     */
    suspend fun deleteUser() = userRemoteDataSource.deleteUser()

    suspend fun getActionRequiredCampaignCount() = userRemoteDataSource.getActionRequiredCampaignCount()

    suspend fun getProfileCompletionPercentage() = userRemoteDataSource.getProfileCompletionPercentage()

    suspend fun getOfflinePayments(userId: String) = userRemoteDataSource.getOfflinePayments(userId)

    suspend fun getUpiSuggestion() = userRemoteDataSource.getUpiSuggestion()
}
