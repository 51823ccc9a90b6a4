/*
 * Wraps LoginRemoteDataSource for the login flow. Each suspend function passes its arguments
 * straight to one data source call and returns that call's Resource unchanged, with no caching,
 * retry or mapping here. The OTP calls answer with a LoginResponse. The login, link, dummy user
 * and detail calls answer with a UserDetailResult. The Instagram token call answers with the bare
 * success envelope.
 */
package repository

import app.data.LoginRemoteDataSource
import app.data.Resource
import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.auth.LoginRequest
import com.selvilor.mymoney.network.auth.LoginResponse
import com.selvilor.mymoney.network.auth.NewDummyUserRequest
import com.selvilor.mymoney.network.auth.UserDetailResult

/**
 * The login calls of the login screens, each one request through [LoginRemoteDataSource] and
 * answered as a single Resource.
 */
class AuthRepository(private val remoteDataSource: LoginRemoteDataSource) {

    /** Sends the OTP SMS to the request's phone; the answer carries the SMS token. */
    suspend fun sendOtp(request: LoginRequest): Resource<BaseResponse<LoginResponse>> =
        remoteDataSource.triggerVerificationSms(request)

    /** Sending again is the same request as the first send. */
    suspend fun resendOtp(request: LoginRequest): Resource<BaseResponse<LoginResponse>> =
        remoteDataSource.triggerVerificationSms(request)

    /**
     * Passes the request to verifySms; the answer has the same LoginResponse shape as sendOtp.
     */
    suspend fun verifyOtp(request: LoginRequest): Resource<BaseResponse<LoginResponse>> =
        remoteDataSource.verifySms(request)

    suspend fun loginWithAuthToken(request: LoginRequest): Resource<BaseResponse<UserDetailResult>> =
        remoteDataSource.loginWithAuthenticationToken(request)

    suspend fun loginViaTruecaller(request: LoginRequest): Resource<BaseResponse<UserDetailResult>> =
        remoteDataSource.loginViaTruecaller(request)

    suspend fun loginWithFacebook(request: LoginRequest): Resource<BaseResponse<UserDetailResult>> =
        remoteDataSource.loginWithFacebook(request)

    /**
     * The user id and the request go unchanged to associatePhoneWithFacebookUser.
     */
    suspend fun linkPhoneToFacebookUser(userId: String, request: LoginRequest): Resource<BaseResponse<UserDetailResult>> =
        remoteDataSource.associatePhoneWithFacebookUser(userId, request)

    suspend fun createDummyUser(request: NewDummyUserRequest): Resource<BaseResponse<UserDetailResult>> =
        remoteDataSource.createNewDummyUser(request)

    /**
     * Only a user id is sent, with no request body.
     */
    suspend fun getUserDetails(userId: String): Resource<BaseResponse<UserDetailResult>> =
        remoteDataSource.fetchUserDetails(userId)

    /**
     * Answers with BaseSuccessResponse rather than BaseResponse, so there is no data payload to
     * read.
     */
    suspend fun postShortLivedToken(request: InstagramAuthRequest): Resource<BaseSuccessResponse> =
        remoteDataSource.postShortLivedToken(request)
}
