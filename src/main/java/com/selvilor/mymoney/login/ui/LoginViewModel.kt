package com.selvilor.mymoney.login.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.LoginRequest
import com.selvilor.mymoney.network.auth.LoginResponse
import com.selvilor.mymoney.network.auth.NewDummyUserRequest
import com.selvilor.mymoney.network.auth.UserDetailResult
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import repository.AuthRepository

/**
 * The phone, Truecaller and Facebook login of the login screens and the token login. Each call
 * emits loading, then one success or error result; results meant to be acted on once come wrapped
 * in an Event.
 */
class LoginViewModel(
    private val repository: AuthRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /** The stored user, collected while observed. */
    val userPreferences: LiveData<UserPreferences> = userPreferencesRepository.userPreferencesFlow.asLiveData()

    private val loginState = MutableLiveData<Event<Resource<BaseResponse<LoginResponse>>>>()
    val loginLiveData: LiveData<Event<Resource<BaseResponse<LoginResponse>>>> = loginState

    private val truecallerState = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val truecallerLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = truecallerState

    private val facebookState = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val loginWithFacebookLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = facebookState

    private val createUserState = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val createUserLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = createUserState

    private val userDetailsState = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val userDetailsLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = userDetailsState

    private val logoutState = MutableLiveData<Resource<Boolean>>()
    val logoutLiveData: LiveData<Resource<Boolean>> = logoutState

    private var phoneNumber: String? = null
    private var testMode = false

    fun getPhoneNumber(): String? = phoneNumber

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    /** In test mode the login button makes a new dummy user instead of sending an OTP. */
    fun setTestMode(enabled: Boolean) {
        testMode = enabled
    }

    fun onLoginClicked(view: View) {
        if (testMode) createDummyUser() else loginWithSavedNumber()
    }

    /** Sends the OTP SMS to the number entered (or set) so far. */
    fun loginWithSavedNumber() {
        val request = LoginRequest(phone = phoneNumber?.trim(), request_medium = "mymoney")
        call(loginState) { repository.sendOtp(request) }
    }

    private fun createDummyUser() {
        val request = NewDummyUserRequest()
        call(createUserState) { repository.createDummyUser(request) }
    }

    fun loginViaTruecaller(payload: String?, signature: String?) {
        val request = LoginRequest(payload = payload, signature = signature)
        call(truecallerState) { repository.loginViaTruecaller(request) }
    }

    fun loginWithFacebook(token: String) {
        val request = LoginRequest(socialToken = token, requestmedium = "mymoney")
        call(facebookState) { repository.loginWithFacebook(request) }
    }

    fun getUserDetails(userId: String) {
        call(userDetailsState) { repository.getUserDetails(userId) }
    }

    /** Links the signed-in Facebook user's Instagram; the answer is only logged. */
    fun postFbAccessToken(request: InstagramAuthRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.postShortLivedToken(request).message?.let { Logger.log(it) }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /** A null result saves nothing. */
    fun updateUserInfo(result: UserDetailResult?) {
        viewModelScope.launch {
            try {
                result?.let { userPreferencesRepository.saveUserDetails(it) }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /** Saves before returning, for a caller that navigates next and whose next screen reads it. */
    fun updateUserInfoBlocking(result: UserDetailResult?) {
        runBlocking {
            try {
                result?.let { userPreferencesRepository.saveUserDetails(it) }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /** Ends the stored session: the user's preferences and request headers are cleared. */
    fun logOutUser() {
        logoutState.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userPreferencesRepository.clearAll()
                logoutState.postValue(Resource.success(true))
            } catch (e: Exception) {
                Logger.d(e)
                logoutState.postValue(Resource.error(e.message.toString(), false))
            }
        }
    }

    /** Forgets what this screen was given: the number and the test mode. */
    fun logout() {
        phoneNumber = null
        testMode = false
    }

    private fun <T> call(state: MutableLiveData<Event<Resource<T>>>, request: suspend () -> Resource<T>) {
        state.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                state.postValue(Event(request()))
            } catch (e: Exception) {
                Logger.d(e)
                state.postValue(Event(Resource.error(e.message.toString(), null)))
            }
        }
    }
}
