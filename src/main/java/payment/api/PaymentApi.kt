/*
 * Declares the Retrofit endpoints for payment accounts, PAN, payouts, referrals, the user profile,
 * the push token and session calls. Every method is a suspend call returning Response, so an HTTP
 * error status comes back as a Response to inspect instead of being thrown. Bodies are wrapped in
 * BaseResponse, except for deleteUser and logout, whose body type is Any. Paths starting with a
 * slash resolve from the base URL's host root, while the others are appended to the base URL's own
 * path.
 */
package payment.api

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    /**
     * A null showUpi leaves the show_upi parameter out of the URL entirely.
     */
    @GET("/payments/v1/account/")
    suspend fun getPaymentModes(@Query("show_upi") showUpi: String?): Response<BaseResponse<PaymentModeListModal>>

    /**
     * The reply to setting the default account reuses the PancardResponse type.
     */
    @PUT("/payments/v1/account/default")
    suspend fun selectDefaultPayment(@Body params: SelectPaymentRequest?): Response<BaseResponse<PancardResponse>>

    // PaymentDetail
    @GET("/payments/v1/account/{id}")
    suspend fun getAccountPaymentDetails(@Path("id") id: Int): Response<BaseResponse<GetAllPaymentDetails>>

    /**
     * Reads the PAN record. updatePan and submitPan send that same type to this path with PATCH
     * and POST.
     */
    @GET("/payments/v1/user/pan/")
    suspend fun getPan(): Response<BaseResponse<PancardResponse>>

    @POST("/payments/v1/account/")
    suspend fun addAccountDetails(@Body addAccountDetailModal: AddAccountDetailModal?): Response<BaseResponse<DefaultData>>

    /**
     * No leading slash, so unlike the slash-prefixed calls this one keeps any path segment of the
     * base URL.
     */
    @DELETE("v3/users/")
    suspend fun deleteUser(): Response<Any>

    @GET("payments/v1/account/account_payment_details")
    suspend fun getPaymentDetails(): Response<BaseResponse<UserPaymentDetailsModel>>

    @GET("rewards/v3/campaigns/action/count/")
    suspend fun getActionRequiredCount(): Response<BaseResponse<ActionRequiredCount>>

    @GET("payments/v1/ledger/payment-suggestion/")
    suspend fun getUpiSuggestion(): Response<BaseResponse<UpiSuggestionModel>>

    /**
     * The userId argument fills {userId}. Retrofit rejects a null path value with an exception
     * when the call is made instead of sending it.
     */
    @GET("/rewards/v2/users/payments/{userId}")
    suspend fun getUserCampaignPayouts(@Path("userId") userId: String?): Response<BaseResponse<AllCampaignTotalPayoutResponse>>

    @GET("payments/v1/ledger/entry/earnings/{userId}")
    suspend fun getTotalPayout(@Path("userId") userId: String?): Response<BaseResponse<TotalPayoutResponse>>

    @GET("rewards/v1/users/profile/completion/")
    suspend fun getProfileCompletion(): Response<BaseResponse<ProfileCompletionModel>>

    /**
     * Same response type as getUserCampaignPayouts but from a different service path, and source
     * is dropped from the query when null.
     */
    @GET("offline-campaigns/v1/payment-dashboard/payment-details/")
    suspend fun getCampaignTotalPayout(@Query("source") source: String?): Response<BaseResponse<AllCampaignTotalPayoutResponse>>

    @POST("apiusers/logoutV1")
    suspend fun logout(): Response<Any>

    @GET("v1/users/{userId}")
    suspend fun getUserDetail(@Path("userId") userId: String?): Response<BaseResponse<UserDetailResult>>

    /**
     * validate goes in the query string and is left out when null. The PancardResponse body is
     * serialized by the Retrofit converter.
     */
    @PATCH("/payments/v1/user/pan/")
    suspend fun updatePan(@Query("validate") validate: Int?, @Body pancardResponse: PancardResponse?): Response<BaseResponse<PancardResponse>>

    @GET("rewards/v2/users/referrals/{userId}")
    suspend fun getReferralCode(@Path("userId") userId: String?): Response<BaseResponse<ReferralCodeResult>>

    /**
     * Same parameters as updatePan, sent as POST instead of PATCH.
     */
    @POST("/payments/v1/user/pan/")
    suspend fun submitPan(@Query("validate") validate: Int?, @Body pancardResponse: PancardResponse?): Response<BaseResponse<PancardResponse>>

    /**
     * fcmToken and pushToken are marked encoded, so Retrofit inserts them exactly as given without
     * percent-encoding, and callers must pass URL-safe text. cityId is the only non-nullable
     * parameter. All values travel in the query string of a GET.
     */
    @GET("apiusers/updatePushTokenV1")
    suspend fun updatePushToken(
        @Query("userId") userId: String?,
        @Query("dynamoId") dynamoId: String?,
        @Query("fcmToken", encoded = true) fcmToken: String?,
        @Query("pushToken", encoded = true) token: String?,
        @Query("deviceType") deviceType: String?,
        @Query("app_version") app_version: String?,
        @Query("cityId") cityId: String
    ): Response<BaseResponse<Any>>
}
