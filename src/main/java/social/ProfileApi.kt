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
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's social profile: Instagram handles and approval, interests, family, birthday and the
 * linked accounts. Updates go to the user record; isShowHidden asks the server to include the
 * fields it hides by default in the reply.
 */
interface ProfileApi {

    @GET("v1/users/{userId}")
    suspend fun fetchUserDetail(@Path("userId") userId: String): Response<BaseResponse<UserDetailResult>>

    @GET("v1/users/{userId}/paged")
    suspend fun fetchPagedUsers(
        @Path("userId") userId: String,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<UserDetailResult>>

    @GET("v1/users/instagram/approval/{userId}")
    suspend fun fetchInstagramUserApprovalStatus(@Path("userId") userId: String): Response<BaseResponse<UserDetailResult>>

    @GET("v1/users/instagram/handles/")
    suspend fun fetchInstaHandlesList(): Response<BaseResponse<InstaHandlesData>>

    @PATCH("v1/users/instagram/mismatch/")
    suspend fun updateInstaMismatch(@Body data: UpdateInstaMisMatchRequest): Response<BaseResponse<InstaHandlesData>>

    @POST("v1/users/instagram/token/")
    suspend fun postShortLivedToken(@Body data: InstagramAuthRequest): Response<BaseSuccessResponse>

    @GET("v1/users/tags/{userId}")
    suspend fun fetchTags(@Path("userId") userId: String): Response<BaseResponse<TagsData>>

    @PUT("v2/users/{userId}/family")
    suspend fun fetchFamilyDetail(
        @Path("userId") userId: String,
        @Body data: FamilyDetailRequest,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<FamilyDetailData>>

    @PUT("v2/users/{userId}/basic")
    suspend fun updateBasicInfo(
        @Path("userId") userId: String,
        @Body data: BasicInfoRequest,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<UserBirthdayData>>

    @PUT("v2/users/{userId}/facebook")
    suspend fun updateFacebook(
        @Path("userId") userId: String,
        @Body data: UpdateFacebookRequest,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<UserDetailResult>>

    @PUT("v2/users/{userId}/instagram")
    suspend fun updateInstagram(
        @Path("userId") userId: String,
        @Body data: UpdateInstagramRequest,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<UserDetailResult>>

    @PATCH("v1/users/instagram/profile/")
    suspend fun updateInstagramSimple(@Body data: UpdateInstagramRequest): Response<BaseResponse<UserDetailResult>>

    @PUT("v2/users/{userId}/interests")
    suspend fun updateInterest(
        @Path("userId") userId: String,
        @Body data: UpdateInterestRequest,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<UserDetailResult>>

    @PUT("v2/users/{userId}/whatsapp")
    suspend fun updateWhatsApp(
        @Path("userId") userId: String,
        @Body data: UpdateWhatsAppRequest,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<UserDetailResult>>

    @PUT("v2/users/{userId}/youtube")
    suspend fun updateYoutube(
        @Path("userId") userId: String,
        @Body data: UpdateYoutubeRequest,
        @Query("is_show_hidden") isShowHidden: Int
    ): Response<BaseResponse<UserDetailResult>>
}
