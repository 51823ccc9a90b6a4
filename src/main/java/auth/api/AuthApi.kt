/*
 * Declares the Retrofit endpoints for signing in, creating, fetching and updating users, for
 * sending and verifying SMS one-time codes, and for linking Instagram. Every method is a suspend
 * function that returns a Retrofit Response, so callers check the HTTP status themselves before
 * reading the BaseResponse or BaseSuccessResponse body.
 */
package auth.api

import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.auth.LoginRequest
import com.selvilor.mymoney.network.auth.LoginResponse
import com.selvilor.mymoney.network.auth.NewDummyUserRequest
import com.selvilor.mymoney.network.auth.UserDetailResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthApi {
    @POST("v1/users/loginmobilenumber/")
    suspend fun loginWithMobile(@Body data: LoginRequest): Response<BaseResponse<UserDetailResult>>


    /**
     * The fn=4 query is fixed in the path string, so every update sends it, and uid fills the
     * {userId} segment.
     */
    @PUT("v2/users/{userId}?fn=4")
    suspend fun updateUser(@Path("userId") uid: String,@Body data: LoginRequest): Response<BaseResponse<UserDetailResult>>

    @GET("v1/users/{userId}")
    suspend fun getUser(@Path("userId") uid: String): Response<BaseResponse<UserDetailResult>>

    @POST("v1/smsapi/get-phone/")
    suspend fun registerDummyUser(@Body data: NewDummyUserRequest):Response<BaseResponse<UserDetailResult>>

    @POST("v1/users/loginTrueCaller/")
    suspend fun loginWithTrueCaller(@Body data: LoginRequest): Response<BaseResponse<UserDetailResult>>

    @POST("v1/users/")
    suspend fun createUser(@Body data: LoginRequest): Response<BaseResponse<UserDetailResult>>

    /**
     * Both OTP calls reuse the LoginRequest body but return LoginResponse rather than
     * UserDetailResult.
     */
    @POST("v1/smsapi/")
    suspend fun sendSmsOtp(@Body data: LoginRequest): Response<BaseResponse<LoginResponse>>

    @POST("v1/smsapi/verify/")
    suspend fun verifySmsOtp(@Body data: LoginRequest): Response<BaseResponse<LoginResponse>>

    /**
     * Only a success envelope comes back, with no user payload.
     */
    @PATCH("v1/users/instagram/")
    suspend fun linkInstagram(@Body data: InstagramAuthRequest): Response<BaseSuccessResponse>


}
