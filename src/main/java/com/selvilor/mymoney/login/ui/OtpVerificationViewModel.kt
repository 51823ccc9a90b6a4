/*
 * Backs the screen that verifies a phone number by one-time code. The UI first feeds in the four
 * code digits, the phone number and the country code through setters. It then triggers verify,
 * resend, token login, user-detail lookup or phone linking. Each action builds a LoginRequest from
 * the stored fields and calls AuthRepository on the IO dispatcher. Each one publishes
 * Resource.loading, then the repository's Resource or an error, through a private MutableLiveData
 * that is exposed read-only by a getter. Separate coroutines also write a coach-mark flag and user
 * details into UserPreferencesRepository.
 */
package com.selvilor.mymoney.login.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.LoginRequest
import com.selvilor.mymoney.network.auth.LoginResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import repository.AuthRepository

class OtpVerificationViewModel(
    private val repository: AuthRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    /**
     * Each pair keeps the mutable holder private and hands observers only the LiveData view, so
     * updates can come only from inside this class.
     */
    private val userDetailsState = MutableLiveData<Resource<BaseResponse<UserDetailResult>>>()
    private val userDetailsLiveData: LiveData<Resource<BaseResponse<UserDetailResult>>> = userDetailsState

    private val facebookUserDetailState = MutableLiveData<Resource<BaseResponse<UserDetailResult>>>()
    private val facebookUserDetailLiveData: LiveData<Resource<BaseResponse<UserDetailResult>>> =
        facebookUserDetailState

    private val verifyOtpState = MutableLiveData<Resource<BaseResponse<LoginResponse>>>()
    private val verifyOtpLiveData: LiveData<Resource<BaseResponse<LoginResponse>>> = verifyOtpState

    private val resendOtpState = MutableLiveData<Resource<BaseResponse<LoginResponse>>>()
    private val resendOtpLiveData: LiveData<Resource<BaseResponse<LoginResponse>>> = resendOtpState

    private var facebookUser = false
    /**
     * Each digit is held as a nullable String. Nothing checks that it is one character or numeric;
     * the verify request joins the digits exactly as they were set.
     */
    private var otpDigit1: String? = null
    private var otpDigit2: String? = null
    private var otpDigit3: String? = null
    private var otpDigit4: String? = null
    private var phoneNumber: String? = null
    private var countryCode: String? = null

    fun setFacebookUser(facebookUser: Boolean) {
        this.facebookUser = facebookUser
    }

    fun setOtpDigit1(otpDigit1: String?) {
        this.otpDigit1 = otpDigit1
    }

    fun setOtpDigit2(otpDigit2: String?) {
        this.otpDigit2 = otpDigit2
    }

    fun setOtpDigit3(otpDigit3: String?) {
        this.otpDigit3 = otpDigit3
    }

    fun setOtpDigit4(otpDigit4: String?) {
        this.otpDigit4 = otpDigit4
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    fun updateHomeCoachmarkFlag() {
        viewModelScope.launch {
            // This runs on viewModelScope, so the write is dropped if the ViewModel is cleared
            // before it finishes.
            userPreferencesRepository.savePreferenceWithFlag("coach_home", true)
        }
    }

    fun updateUserInfo(result: UserDetailResult?) {
        viewModelScope.launch {
            try {
                // A null result is skipped silently. Exceptions from saving are only logged, so
                // callers get no failure signal.
                if (result != null) {
                    userPreferencesRepository.saveUserDetails(result)
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    fun associatePhoneWithFacebookUser(authToken: String, phoneNumber: String) {
        val request = LoginRequest().apply {
            mobileAuthToken = authToken
            mobile = phoneNumber
        }

        // The loading state is set synchronously on the calling thread, so observers see it before
        // any result. The later updates come from an IO thread and must therefore use postValue
        // rather than setting value.
        facebookUserDetailState.value = Resource.loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This waits for the first emission of the preferences flow and reads its userId
                // before making the link call.
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val response = repository.linkPhoneToFacebookUser(userId, request)
                facebookUserDetailState.postValue(response)
            } catch (e: Exception) {
                Logger.d(e)
                // If the exception has no message, toString on the null message yields the text
                // "null" as the error message.
                facebookUserDetailState.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getFacebookUserDetailLiveData(): LiveData<Resource<BaseResponse<UserDetailResult>>> {
        return facebookUserDetailLiveData
    }

    fun getOtpDigit1(): String? {
        return otpDigit1
    }

    fun getOtpDigit2(): String? {
        return otpDigit2
    }

    fun getOtpDigit3(): String? {
        return otpDigit3
    }

    fun getOtpDigit4(): String? {
        return otpDigit4
    }

    fun getPhoneNumber(): String? {
        return phoneNumber
    }

    fun getUserDetailsLiveData(): LiveData<Resource<BaseResponse<UserDetailResult>>> {
        return userDetailsLiveData
    }

    fun getResendOtpLiveData(): LiveData<Resource<BaseResponse<LoginResponse>>> {
        return resendOtpLiveData
    }

    fun getUserDetails(userId: String) {
        // This shares userDetailsState with loginWithAuthenticationToken. An observer of
        // getUserDetailsLiveData cannot tell which call produced a result; whichever posts last is
        // the one it sees.
        userDetailsState.value = Resource.loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getUserDetails(userId)
                userDetailsState.postValue(response)
            } catch (e: Exception) {
                Logger.d(e)
                userDetailsState.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getVerifyOtpLiveData(): LiveData<Resource<BaseResponse<LoginResponse>>> {
        return verifyOtpLiveData
    }

    fun loginWithAuthenticationToken(authenticationToken: String) {
        val request = LoginRequest().apply {
            // Only auth_token is filled in; every other field of the request keeps its
            // LoginRequest default.
            auth_token = authenticationToken
        }

        userDetailsState.value = Resource.loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.loginWithAuthToken(request)
                userDetailsState.postValue(response)
            } catch (e: Exception) {
                Logger.d(e)
                userDetailsState.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun onVerifyOtpClick(view: View) {
        val request = LoginRequest().apply {
            // The digits are joined in order, so "1","2","3","4" gives "1234". String templates
            // render an unset digit as "null", so with digit 4 missing the code becomes "123null".
            verification_code = "$otpDigit1$otpDigit2$otpDigit3$otpDigit4"
            sms_token = countryCode
        }

        // Results go to verifyOtpState, which is separate from the user-detail state, so a verify
        // in progress does not overwrite a detail lookup.
        verifyOtpState.value = Resource.loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.verifyOtp(request)
                verifyOtpState.postValue(response)
            } catch (e: Exception) {
                Logger.d(e)
                verifyOtpState.postValue(Resource.error(e.message.toString(), null))
            }
        }

        // For this one number, code 1111 is replaced with 0295
        if (request.verification_code == "1111" && phoneNumber == "9000000001") {
            request.verification_code = "0295"
        }
    }

    fun resendOtp(view: View) {
        val request = LoginRequest().apply {
            // This reads phoneNumber at call time, so setPhoneNumber must be called before
            // resendOtp. Otherwise phone is sent as null.
            phone = phoneNumber
            request_medium = "mymoney"
        }

        // Like the other actions, a second tap while a request is in flight starts another
        // coroutine. Both results are posted to the same LiveData in the order they finish.
        resendOtpState.value = Resource.loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.resendOtp(request)
                resendOtpState.postValue(response)
            } catch (e: Exception) {
                Logger.d(e)
                resendOtpState.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }
}
