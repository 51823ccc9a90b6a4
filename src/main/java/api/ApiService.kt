package api

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The calls of the campaign status screen (CampaignStatusRemoteDataSource). Payment modes and the
 * referral code use the same paths as PaymentApi.
 */
interface ApiService {

    @GET("rewards/v3/campaigns/{id}/")
    suspend fun getCampaignDetail(@Path("id") id: Int): Response<BaseResponse<PersonalCampaignItem>>

    @GET("/payments/v1/account/")
    suspend fun getPaymentModes(): Response<BaseResponse<PaymentModeListModal>>

    @GET("rewards/v2/users/referrals/{userId}")
    suspend fun getReferralCode(@Path("userId") userId: String?): Response<BaseResponse<ReferralCodeResult>>
}
