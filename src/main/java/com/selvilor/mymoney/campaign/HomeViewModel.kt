/*
 * Backs the home screen by exposing stored user preferences as LiveData and by loading user
 * details, payment details, action-required counts and push-token updates through
 * UserProfileRepository on the IO dispatcher. Each result is posted to a private MutableLiveData
 * and read through its public LiveData view. User and payment details are wrapped in Event. The
 * preference setters each launch on viewModelScope and write through UserPreferencesRepository.
 * Exceptions in the fetches are logged, and nothing is posted for them.
 */
package com.selvilor.mymoney.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel
import com.selvilor.mymoney.network.campaign.ActionRequiredCount
import com.selvilor.mymoney.notification.UpdatePushTokenRequest
import data.repository.UserProfileRepository
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class HomeViewModel(
    private val respository: UserPreferencesRepository,
    private val userProfileRepository: UserProfileRepository
) :
    ViewModel() {

    /**
     * Assigned only inside getUpdatePushTokenRequest, so reading it before that coroutine has set
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var fcmToken: String

    private val _pushTokenUpdate = MutableLiveData<Resource<BaseResponse<Any>>>()
    val pushTokenUpdate: LiveData<Resource<BaseResponse<Any>>> = _pushTokenUpdate

    private val _userDetail =
        MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()

    val userDetailsLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        _userDetail

    private val _actionCount =
        MutableLiveData<Resource<BaseResponse<ActionRequiredCount>>>()

    val actionCount: LiveData<Resource<BaseResponse<ActionRequiredCount>>> =
        _actionCount

    private val _userPaymentDetails =
        MutableLiveData<Event<Resource<BaseResponse<UserPaymentDetailsModel>>>>()

    val paymentDetailsLiveData: LiveData<Event<Resource<BaseResponse<UserPaymentDetailsModel>>>> =
        _userPaymentDetails

    /**
     * asLiveData collects the preferences flow only while this LiveData has an active observer.
     */
    val userPreferencesLiveData: LiveData<UserPreferences> = respository.userPreferencesFlow.asLiveData()

    var registrationFlow: Boolean = true

    /**
     * Emits the registration flag taken from each preferences value the repository emits.
     */
    val registrationFlowLiveData: LiveData<Boolean> =
        respository.userPreferencesFlow.map { it.isRegistrationFlow }.asLiveData()

    fun observeIsLoggedIn(): LiveData<Boolean> {
        return respository.observeIsLoggedIn().asLiveData()
    }

    /**
     * Inside one coroutine the save finishes before getUpdatePushTokenRequest is called, so the
     * token it reads back from the store is the one just saved.
     */
    fun updateFcmToken(token: String) {
        viewModelScope.launch {
            respository.saveFcmToken(token)
            getUpdatePushTokenRequest()
        }
    }

    fun updateInstagramConnectFlag(userDetailResult: UserDetailResult) {
        viewModelScope.launch {
            respository.updateInstagramConnectFlag(userDetailResult)
        }
    }

    fun completeRegistrationFlow() {
        viewModelScope.launch {
            respository.setWhatsAppSkipped(false)
        }
    }

    fun updateTotalCampaignsApplied(userDetailResult: UserDetailResult) {
        viewModelScope.launch {
            respository.updateTotalCampaignsApplied(userDetailResult)
        }
    }

    fun dismissOnboardingVideo() {
        viewModelScope.launch {
            respository.setOnboardingFlag(true)
        }
    }

    /**
     * The user id comes from the first emitted preferences value. postValue is used because this
     * runs on an IO thread. Each response the flow emits is posted in a new Event, so observers
     * can handle each one once.
     */
    fun fetchUserDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = respository.userPreferencesFlow.first().userId
                val apiResponse = userProfileRepository.getUserDetail(userId)
                apiResponse.map { it }.collect {
                    _userDetail.postValue(Event(it))
                }
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }

    /**
     * Follows the same collect-and-post pattern as fetchUserDetails, but it needs no user id from
     * preferences.
     */
    fun fetchPaymentDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiResponse = userProfileRepository.getUserPaymentDetails()
                apiResponse.map { it }.collect {
                    _userPaymentDetails.postValue(Event(it))
                }
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }

    var paymentDetails: UserPaymentDetailsModel? = null

    /**
     * The loading state is posted before the coroutine starts, so observers see it first. If the
     * call throws, the exception is only logged and nothing further is posted after that loading
     * state.
     */
    fun getTabCount() {
        _actionCount.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiResponse = userProfileRepository.getActionRequiredCampaignCount()
                _actionCount.postValue(apiResponse)
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }

    /**
     * Takes the ids from the first preferences value and the stored FCM token. It passes that
     * token as both token arguments and the platform as "android". The repository response is then
     * posted to pushTokenUpdate.
     */
    fun getUpdatePushTokenRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val localPref = respository.userPreferencesFlow.first()
                fcmToken = respository.userFcmToken.first()
                val pushTokenUpdateRequest = UpdatePushTokenRequest(
                    localPref.sqlId,
                    localPref.userId,
                    fcmToken!!,
                    fcmToken!!,
                    "android",
                    "1"
                )
                val apiResponse = userProfileRepository.updatePushToken(pushTokenUpdateRequest)
                _pushTokenUpdate.postValue(apiResponse)
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }

    var userDetail: UserDetailResult? = null

    fun saveUserDetails(userDetailResult: UserDetailResult) {
        viewModelScope.launch {
            respository.saveUserDetails(userDetailResult)
        }
    }

    /**
     * Each update runs in its own coroutine, so neither write waits for the other to finish.
     */
    fun saveUserAttributes(userDetailResult: UserDetailResult) {
        updateInstagramConnectFlag(userDetailResult)
        updateTotalCampaignsApplied(userDetailResult)
    }


}
