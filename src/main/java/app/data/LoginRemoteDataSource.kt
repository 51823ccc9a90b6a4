/*
 * Wraps each call to the injected AuthApi in the inherited safeApiCall and returns its result as a
 * Resource, so callers get one result shape for every auth request. Each method forwards its
 * argument unchanged to a single AuthApi call and adds no state of its own. The Facebook, token,
 * SMS, Truecaller and phone-association methods all take the same LoginRequest type.
 */
package app.data

import app.network.BaseDataSource
import auth.api.AuthApi
import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.auth.LoginRequest
import com.selvilor.mymoney.network.auth.LoginResponse
import com.selvilor.mymoney.network.auth.NewDummyUserRequest
import com.selvilor.mymoney.network.auth.UserDetailResult

/**
 * Fetches data from remote source.
 */
class LoginRemoteDataSource(private val loginApi: AuthApi) : BaseDataSource() {

    /**
     * Register User from FB credentials
     */
    suspend fun loginWithFacebook(loginRequest: LoginRequest): Resource<BaseResponse<UserDetailResult>> =
        safeApiCall {
            // The Facebook sign-in goes to the AuthApi create-user call, not to a separate
            // Facebook call.
            loginApi.createUser(loginRequest)
        }

    /**
     * Register User from Authentication Token
     */
    suspend fun loginWithAuthenticationToken(loginRequest: LoginRequest):
            Resource<BaseResponse<UserDetailResult>> =
        safeApiCall {
            loginApi.loginWithMobile(loginRequest)
        }

    /**
     * Send verification SMS
     */
    suspend fun triggerVerificationSms(loginRequest: LoginRequest):
            Resource<BaseResponse<LoginResponse>> =
        safeApiCall {
            // Sending the code and checking it both return LoginResponse, while the sign-in
            // methods return UserDetailResult.
            loginApi.sendSmsOtp(loginRequest)
        }

    /**
     * checkVerificationCode
     */
    suspend fun verifySms(loginRequest: LoginRequest): Resource<BaseResponse<LoginResponse>> =
        safeApiCall {
            loginApi.verifySmsOtp(loginRequest)
        }

    /**
    Login Via Truecaller
     */
    suspend fun loginViaTruecaller(loginRequest: LoginRequest): Resource<BaseResponse<UserDetailResult>>  =
        safeApiCall {
            loginApi.loginWithTrueCaller(loginRequest)
        }

    /**
    Associate User with Phone
     */
    suspend fun associatePhoneWithFacebookUser(
        userId: String,
        loginRequest: LoginRequest
    ): Resource<BaseResponse<UserDetailResult>> = safeApiCall {
        // The userId picks which existing user the LoginRequest updates.
        loginApi.updateUser(userId, loginRequest)
    }

    /**
    Create New Dummy User
     */
    suspend fun createNewDummyUser(request: NewDummyUserRequest): Resource<BaseResponse<UserDetailResult>> =
        safeApiCall {
            loginApi.registerDummyUser(request)
        }

    /**
     * Fetching a user gives the same UserDetailResult shape that the sign-in calls return.
     */
    suspend fun fetchUserDetails(userId: String): Resource<BaseResponse<UserDetailResult>> =
        safeApiCall {
            loginApi.getUser(userId)
        }

    /**
    Link instagram
     */
    suspend fun postShortLivedToken(instagramAuthRequest: InstagramAuthRequest): Resource<BaseSuccessResponse> =
        safeApiCall {
            // Linking Instagram returns only a BaseSuccessResponse, with no user details.
            loginApi.linkInstagram(instagramAuthRequest)
        }
}
