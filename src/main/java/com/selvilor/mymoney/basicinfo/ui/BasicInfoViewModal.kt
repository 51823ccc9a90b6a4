/*
 * Holds the basic-info form state for a screen and turns user actions into repository calls whose
 * results reach observers as LiveData. The UI writes the public var fields and then calls
 * submitBasicInfo, directly or through onSubmitClick. submitBasicInfo checks the fields in a fixed
 * order, then either posts a validation message or builds a request and passes it to
 * updateBasicInfo. Most network paths post a loading Resource first, switch to the IO dispatcher,
 * read the stored user id from the preferences flow, and post each emitted Resource wrapped in an
 * Event. Exceptions become error Resources built from the exception message, while the preference
 * setters just launch writes on viewModelScope.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.navigation2.isValidEmail
import com.selvilor.mymoney.UserPreferencesRepository
import basicinfo.data.BasicInfoRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.BasicInfoRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class BasicInfoViewModal(
    private val basicInfoRepository: BasicInfoRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val tag = "BasicInfoViewModel"
    private val _updateBasicInfoResult: MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        MutableLiveData()

    val updateBasicInfoResult: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        _updateBasicInfoResult

    private val _verificationEmailResult: MutableLiveData<Event<Resource<BaseSuccessResponse>>> =
        MutableLiveData()

    val verificationEmailResult: LiveData<Event<Resource<BaseSuccessResponse>>> =
        _verificationEmailResult

    private fun updateBasicInfo(basicInfoRequest: BasicInfoRequest, callFrom: Int) {
        // setValue must run on the main thread, so callers reach this from the UI thread, and
        // observers see loading right away, before the coroutine posts anything.
        _updateBasicInfoResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() reads one snapshot of the preferences and then stops collecting, so a
                // userId change during the request is not picked up.
                val localUserId = userPreferencesRepository.userPreferencesFlow.first().userId
                // map { it } passes each value through unchanged, and collect posts every
                // emission. A flow emitting loading and then success therefore produces two posts,
                // though LiveData may deliver only the later one if both land before the main
                // thread runs.
                basicInfoRepository.updateUser(localUserId, basicInfoRequest, callFrom)
                    .map { it }
                    .collect {
                        _updateBasicInfoResult.postValue(
                            Event(it)
                        )
                    }
            } catch (e: Exception) {
                // Catches failures from the preference read, the repository call and collection
                // alike. When e.message is null, the template turns it into the text "null".
                _updateBasicInfoResult.postValue(
                    Event(
                        Resource.error("${e.message}", data = null)
                    )
                )
                Logger.d(e)
            }
        }
    }


    private val _optWhatsappResult: MutableLiveData<Resource<BaseResponse<NotificationEnabledOrDisabledModel>>> =
        MutableLiveData()

    val optWhatsappResult: LiveData<Resource<BaseResponse<NotificationEnabledOrDisabledModel>>> =
        _optWhatsappResult

    /**
     * No loading value is posted first, and exceptions are only logged, so optWhatsappResult only
     * ever receives what the repository returns.
     */
    fun optWhatsapp(optInOpted: Boolean) {
        var req = NotificationEnabledOrDisabledModel(
            id = 10,
            enabled = optInOpted
        )
        viewModelScope.launch(Dispatchers.IO) {

            try {
                // The repository returns a single Resource rather than a flow, so each successful
                // call posts exactly one value.
                basicInfoRepository.optWhatsapp(req).let {
                    _optWhatsappResult.postValue(it)
                }

            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }


    /**
     * Runs the same email checks as submitBasicInfo, but reports them on verificationEmailResult
     * instead of validationError. It uses postValue throughout, so no branch depends on the
     * calling thread.
     */
    fun triggerVerificationEmail() {
        // isNullOrBlank already covers null. For example, "   " stops here, while "abc" passes
        // this check and stops at isValidEmail below.
        if (email == null || email.isNullOrBlank()) {
            _verificationEmailResult.postValue(
                Event(
                    Resource.error(
                        "Please enter your email",
                        null
                    )
                )
            )

        } else if (!email!!.isValidEmail()) {
            _verificationEmailResult.postValue(
                Event(
                    Resource.error(
                        "Please enter a valid email",
                        null
                    )
                )
            )
        } else {
            _verificationEmailResult.postValue(Event(Resource.loading(null)))

            // Only email is set, so every other request field keeps its default. This goes to the
            // repository's updateBasicInfo, not to the private updateUser path above.
            var requests = BasicInfoRequest(email = email)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    basicInfoRepository.updateBasicInfo(requests).map { it }.collect {
                        _verificationEmailResult.postValue(
                            Event(it)
                        )
                    }
                } catch (e: Exception) {
                    _verificationEmailResult.postValue(
                        Event(
                            Resource.error("${e.message}", data = null)
                        )
                    )
                }
            }
        }
    }

    fun updateRegistrationFlowFlag() {
        // Uses viewModelScope's default dispatcher, so the write is cancelled if the ViewModel is
        // cleared before it finishes.
        viewModelScope.launch {
            userPreferencesRepository.setWhatsAppSkip(true)
        }
    }

    fun updateRewardAddedFlag(rewardAdded: String) {
        viewModelScope.launch {
            userPreferencesRepository.setConfigData(rewardAdded)
        }
    }


    /**
     * Stores a fetched UserDetailResult in preferences, for example one delivered by
     * userDetailsPrefsResult.
     */
    fun updateUserDetails(userDetailResult: UserDetailResult)
    {
        viewModelScope.launch {
            userPreferencesRepository.updateUserDetails(userDetailResult)
        }

    }

    /**
     * Each submit sets at most one message, the one from the first check that fails.
     */
    private val _validationError: MutableLiveData<Event<String>> = MutableLiveData()
    val validationError: LiveData<Event<String>> = _validationError

    var isOptedIn: Boolean = false
    /**
     * firstName, lastName, email, gender and location are required by submitBasicInfo. city,
     * state, userDetails and referrer are optional inputs copied into the request.
     */
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var gender: String? = null
    var city: String? = null
    var state: String? = null
    var location: String? = null
    var referrer: String? = null
    var isRegistrationFlow: Boolean = false
    var userDetails: UserDetailResult? = null
    var isRewardAdded: Boolean = false

    var rewardAmount: Double? = null
    var bonusAmount: Double? = null

    fun submitBasicInfo() {
        // Branches are tried top-down, so only the first failure is reported. For example,
        // firstName "A", lastName null and email "" yields only "Enter last name".
        when {
            this@BasicInfoViewModal.firstName == null || this@BasicInfoViewModal.firstName.isNullOrBlank() -> {
                _validationError.setValue(Event("Enter first name"))
            }
            this@BasicInfoViewModal.lastName == null || this@BasicInfoViewModal.lastName.isNullOrBlank() -> {
                _validationError.setValue(Event("Enter last name"))
            }
            this@BasicInfoViewModal.email == null || this@BasicInfoViewModal.email.isNullOrBlank() -> {
                _validationError.setValue(Event("Please enter your email"))
            }
            // Reached only when email is non-blank, so the !! here cannot throw.
            this@BasicInfoViewModal.email != null && !this@BasicInfoViewModal.email!!.isValidEmail() -> {
                _validationError.setValue(Event("Please enter a valid email"))
            }
            this@BasicInfoViewModal.gender == null || this@BasicInfoViewModal.gender.isNullOrBlank() -> {
                _validationError.setValue(Event("Select gender"))
            }
            this@BasicInfoViewModal.location == null || this@BasicInfoViewModal.location.isNullOrBlank() -> {
                _validationError.setValue(Event("Select location"))
            }

            else -> {

                var basicInfoRequest = BasicInfoRequest()
                basicInfoRequest.firstName = this@BasicInfoViewModal.firstName
                basicInfoRequest.lastName = this@BasicInfoViewModal.lastName
                basicInfoRequest.email = this@BasicInfoViewModal.email
                basicInfoRequest.gender = this@BasicInfoViewModal.gender
                // A null city falls back to userDetails?.latitude, which is itself null if
                // userDetails was never set. state and longitude follow the same rule below.
                basicInfoRequest.latitude =
                    if (this@BasicInfoViewModal.city == null) this@BasicInfoViewModal.userDetails?.latitude else this@BasicInfoViewModal.city
                basicInfoRequest.longitude =
                    if (this@BasicInfoViewModal.state == null) this@BasicInfoViewModal.userDetails?.longitude else this@BasicInfoViewModal.state
                basicInfoRequest.location = this@BasicInfoViewModal.location
                basicInfoRequest.stateName = this@BasicInfoViewModal.referrer
                // Uses the private updateBasicInfo, which calls setValue, so submitBasicInfo must
                // be called on the main thread.
                updateBasicInfo(basicInfoRequest, 4);
            }
        }
    }


    /**
     * The View argument is ignored. Its (View) signature lets a layout's click binding call this
     * method directly.
     */
    fun onSubmitClick(view: View) {
        submitBasicInfo()

    }

    private val _rewardsResult: MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        MutableLiveData()

    val rewardsResult: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        _rewardsResult

    /**
     * Calls the same getUserDetail as fetchUserDetailsToUpdatePrefs but posts to its own LiveData,
     * so a rewards fetch never reaches observers of userDetailsPrefsResult.
     */
    fun fetchRewardsData() {
        // Like updateBasicInfo, this uses setValue for the loading state, so it must be called
        // from the main thread.
        _rewardsResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val localUserId = userPreferencesRepository.userPreferencesFlow.first().userId

                basicInfoRepository.getUserDetail(localUserId)
                    .map { it }
                    .collect {
                        _rewardsResult.postValue(
                            Event(it)
                        )
                    }
            } catch (e: Exception) {
                _rewardsResult.postValue(
                    Event(
                        Resource.error("${e.message}", data = null)
                    )
                )
                Logger.d(e)
            }
        }
    }


    private val _userDetailsPrefsResult: MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        MutableLiveData()

    val userDetailsPrefsResult: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        _userDetailsPrefsResult

    /**
     * Kept apart from fetchRewardsData so that results meant for saving into preferences, for
     * example through updateUserDetails, go only to userDetailsPrefsResult observers.
     */
    fun fetchUserDetailsToUpdatePrefs() {
        _userDetailsPrefsResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val localUserId = userPreferencesRepository.userPreferencesFlow.first().userId

                basicInfoRepository.getUserDetail(localUserId)
                    .map { it }
                    .collect {
                        _userDetailsPrefsResult.postValue(
                            Event(it)
                        )
                    }
            } catch (e: Exception) {
                // Any failure, including a missing preferences snapshot, becomes one error Event
                // carrying the exception message, and the exception is also logged.
                _userDetailsPrefsResult.postValue(
                    Event(
                        Resource.error("${e.message}", data = null)
                    )
                )
                Logger.d(e)
            }
        }
    }
}
