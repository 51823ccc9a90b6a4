/*
 * Declares suspend Retrofit calls for the profile screens. Each call returns the raw Response, so
 * callers read the status and the body themselves. The reads are GET routes for handles, approval,
 * user detail and tags. The section saves share one path and verb and differ only in body type, fn
 * value and reply type. Since several methods map to the same path and verb, the annotation and
 * the arguments decide the request; the method name has no effect on it.
 */
package social

import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.auth.UserBirthdayData
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.BasicInfoRequest
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.network.auth.basicinfo.UpdateFacebookRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstaMisMatchRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstagramRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInterestRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateWhatsAppRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateYoutubeRequest
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailData
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailRequest
import com.selvilor.mymoney.network.auth.profileinfo.InstaHandlesData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The social-profile calls. Every profile section is saved through the one user update route,
 * `PUT v2/users/{userId}`, with the section's body and the fn query parameter; the Instagram
 * handle, approval and token calls have routes of their own.
 */
interface ProfileApi {
    /**
     * Same path as updateInstaMismatch: this GET reads the handles list, and the PATCH below
     * changes it.
     */
    @GET("v1/users/instagram/handles/")
    suspend fun fetchInstaHandlesList(): Response<BaseResponse<InstaHandlesData>>

    /**
     * A PATCH with an UpdateInstaMisMatchRequest body; the reply carries the handles data again.
     */
    @PATCH("v1/users/instagram/handles/")
    suspend fun updateInstaMismatch(@Body data: UpdateInstaMisMatchRequest): Response<BaseResponse<InstaHandlesData>>

    /**
     * The reply is a UserDetailResult, the same type fetchUserDetail returns.
     */
    @GET("v1/users/instagram/approval/{userId}")
    suspend fun fetchInstagramUserApprovalStatus(@Path("userId") userId: String): Response<BaseResponse<UserDetailResult>>

    /**
     * The same route as AuthApi.linkInstagram: the short-lived Facebook token goes to the backend,
     * which answers with the success envelope only.
     */
    @PATCH("v1/users/instagram/")
    suspend fun postShortLivedToken(@Body data: InstagramAuthRequest): Response<BaseSuccessResponse>

    /**
     * Saves the Instagram section for the user the request headers name.
     */
    @PUT("v1/users/instagram/")
    suspend fun updateInstagramSimple(@Body data: UpdateInstagramRequest): Response<BaseResponse<UserDetailResult>>

    /**
     * The v1 user route, a plain GET with no fn.
     */
    @GET("v1/users/{userId}")
    suspend fun fetchUserDetail(@Path("userId") userId: String): Response<BaseResponse<UserDetailResult>>

    /**
     * Same path as the PUT section saves, but as a GET, with fn sent as a query value.
     */
    @GET("v2/users/{userId}")
    suspend fun fetchPagedUsers(@Path("userId") userId: String, @Query("fn") fn: Int): Response<BaseResponse<UserDetailResult>>

    /**
     * The type query value picks which tags come back as TagsData.
     */
    @GET("v1/tags/")
    suspend fun fetchTags(@Query("type") tagFilter: String): Response<BaseResponse<TagsData>>

    /**
     * Sends a FamilyDetailRequest by PUT and reads FamilyDetailData back, unlike the Facebook,
     * Instagram, interest, WhatsApp and YouTube saves, which answer with UserDetailResult.
     */
    @PUT("v2/users/{userId}")
    suspend fun fetchFamilyDetail(@Path("userId") userId: String, @Body data: FamilyDetailRequest, @Query("fn") fn: Int): Response<BaseResponse<FamilyDetailData>>

    /**
     * Basic info saves answer with UserBirthdayData.
     */
    @PUT("v2/users/{userId}")
    suspend fun updateBasicInfo(@Path("userId") userId: String, @Body data: BasicInfoRequest, @Query("fn") fn: Int): Response<BaseResponse<UserBirthdayData>>

    @PUT("v2/users/{userId}")
    suspend fun updateFacebook(@Path("userId") userId: String, @Body data: UpdateFacebookRequest, @Query("fn") fn: Int): Response<BaseResponse<UserDetailResult>>

    /**
     * The v2 form of updateInstagramSimple: the user id goes in the path and fn is required.
     */
    @PUT("v2/users/{userId}")
    suspend fun updateInstagram(@Path("userId") userId: String, @Body data: UpdateInstagramRequest, @Query("fn") fn: Int): Response<BaseResponse<UserDetailResult>>

    @PUT("v2/users/{userId}")
    suspend fun updateInterest(@Path("userId") userId: String, @Body data: UpdateInterestRequest, @Query("fn") fn: Int): Response<BaseResponse<UserDetailResult>>

    @PUT("v2/users/{userId}")
    suspend fun updateWhatsApp(@Path("userId") userId: String, @Body data: UpdateWhatsAppRequest, @Query("fn") fn: Int): Response<BaseResponse<UserDetailResult>>

    @PUT("v2/users/{userId}")
    suspend fun updateYoutube(@Path("userId") userId: String, @Body data: UpdateYoutubeRequest, @Query("fn") fn: Int): Response<BaseResponse<UserDetailResult>>
}
