/*
 * Exposes a campaign's detail, participation, cancellation, ineligibility and notification
 * requests to the UI as LiveData of Resource values, each fed by one repository call. Most action
 * methods first set a loading Resource synchronously, then run the repository call in
 * viewModelScope on Dispatchers.IO and post either the result or an error Resource built from the
 * exception message. Participation and cancellation read the user id from the first value of the
 * preferences flow. The detail fetches read the mutable campaignId, so that field has to be set
 * before they run. Every coroutine here ends when the ViewModel is cleared.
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
import com.selvilor.mymoney.network.NotificationCenterResult
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import logging.Logger

class CampaignDetailViewModel(
    private val repository: CampaignRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    // Campaign ID
    var campaignId: Int = 0

    // User data
    val userData: LiveData<UserPreferences> = userPreferencesRepository.userPreferencesFlow.asLiveData()

    // Campaign detail
    private val campaignDetailMutable = MutableLiveData<Resource<BaseResponse<PersonalCampaignItem>>>()
    /**
     * Exposed read-only, so only this class writes detail states. Both fetchCampaignDetail and
     * fetchCampaignDetailWithDelay write here, so whichever result arrives last is the one
     * observers keep.
     */
    val campaignDetail: LiveData<Resource<BaseResponse<PersonalCampaignItem>>> = campaignDetailMutable

    // Post application detail
    private val postApplicationDetailMutable = MutableLiveData<Resource<BaseResponse<PersonalCampaignItem>>>()
    /**
     * Uses the same repository call as campaignDetail but has its own LiveData. An observer of it
     * sees only fetchPostApplicationCampaignDetail results, not the ordinary detail loads.
     */
    val postApplicationDetail: LiveData<Resource<BaseResponse<PersonalCampaignItem>>> = postApplicationDetailMutable

    // Participation result
    private val participateMutable = MutableLiveData<Resource<BaseResponse<Any>>>()
    val participateResult: LiveData<Resource<BaseResponse<Any>>> = participateMutable

    // Cancellation result
    private val cancelMutable = MutableLiveData<Resource<BaseResponse<Any>>>()
    val cancelResult: LiveData<Resource<BaseResponse<Any>>> = cancelMutable

    // Participate ineligible campaign result
    private val participateIneligibleMutable = MutableLiveData<Resource<BaseResponse<ParticipateIneligibleCampaignResponse>>>()
    val participateIneligibleResult: LiveData<Resource<BaseResponse<ParticipateIneligibleCampaignResponse>>> = participateIneligibleMutable

    // Ineligibility reasons result
    private val ineligibilityReasonsMutable = MutableLiveData<Resource<BaseResponse<IneligibilityReasons>>>()
    val ineligibilityReasonsResult: LiveData<Resource<BaseResponse<IneligibilityReasons>>> = ineligibilityReasonsMutable

    // Notification center
    private val notificationMutable = MutableLiveData<Resource<BaseResponse<NotificationCenterResult>>>()
    val notificationResult: LiveData<Resource<BaseResponse<NotificationCenterResult>>> = notificationMutable

    // WhatsApp opt-in result
    private val whatsappMutable = MutableLiveData<Resource<BaseResponse<NotificationEnabledOrDisabledModel>>>()
    private val enableWhatsapp: LiveData<Resource<BaseResponse<NotificationEnabledOrDisabledModel>>> = whatsappMutable

    /**
     * Opt in to WhatsApp notifications
     */
    fun optWhatsapp() {
        // Unlike most actions here, no loading Resource is set before the call, so observers see
        // only the final success or error.
        val model = NotificationEnabledOrDisabledModel(10, false)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.optWhatsapp(model)
                whatsappMutable.postValue(result)
            } catch (e: Exception) {
                whatsappMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Participate in campaign
     */
    fun participateCampaign(campaignId: Int) {
        // setValue must run on the main thread, so the loading state is set here before the
        // coroutine switches to IO. Inside the coroutine, postValue is used instead.
        participateMutable.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() takes the currently stored preferences once and stops collecting, so the
                // request carries the user id as it is at the moment of the call.
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val request = ParticipateCampaignRequest(
                    campaignId = campaignId,
                    userId = userId
                )
                val result = repository.participateInCampaign(request)
                participateMutable.postValue(result)
            } catch (e: Exception) {
                // The template turns a null exception message into the text "null", so the error
                // Resource always carries a non-null string.
                participateMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Participate in ineligible campaign after waiting the given number of seconds
     */
    fun participateIneligibleCampaign(campaignId: Int, delaySeconds: Int = 0) {
        participateIneligibleMutable.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Int times Long gives a Long, so delaySeconds = 3 waits 3000 ms without Int
                // overflow. The default of 0 makes delay return at once.
                delay(delaySeconds * 1000L)

                val request = ParticipateIneligibleCampaignRequest(
                    campaignId = campaignId
                )
                val result = repository.participateIneligibleInCampaign(request)
                participateIneligibleMutable.postValue(result)
            } catch (e: Exception) {
                participateIneligibleMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Update the stored WhatsApp flag
     */
    fun updateWhatsappFlag(status: Boolean) {
        // Runs on the scope's default main dispatcher with no try/catch. It sets no LiveData, so
        // callers get no result or error signal.
        viewModelScope.launch {
            userPreferencesRepository.setWhatsAppSkipped(status)
        }
    }

    /**
     * Cancel campaign participation
     */
    fun cancelApplication(campaignId: Int) {
        cancelMutable.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses the same one-shot user id read as participateCampaign, so a cancel and a
                // participate request made against the same stored preferences carry the same
                // user.
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val request = CancelCampaignParticipationRequest(
                    campaignId = campaignId,
                    userId = userId
                )
                val result = repository.cancelCampaignParticipation(request)
                cancelMutable.postValue(result)
            } catch (e: Exception) {
                cancelMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Fetch notification center settings
     */
    fun checkWhatsapp() {
        // Posts no loading state first. A failure still reaches notificationResult as an error
        // Resource rather than leaving the previous value untouched.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getAllNotificationCategories()
                notificationMutable.postValue(result)
            } catch (e: Exception) {
                notificationMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Fetch campaign detail for the current campaign ID
     */
    fun fetchCampaignDetail() {
        campaignDetailMutable.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // campaignId is read when the coroutine runs, not when the method is called, so a
                // change made in between is picked up.
                val result = repository.getCampaignDetail(campaignId)
                campaignDetailMutable.postValue(result)
            } catch (e: Exception) {
                campaignDetailMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Fetch campaign detail after the given delay
     */
    fun fetchCampaignDetailWithDelay(delayMillis: Long) {
        campaignDetailMutable.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The loading state set above stays visible for the whole wait plus the request.
                // For example, delayMillis = 2000 keeps observers in loading for at least two
                // seconds.
                delay(delayMillis)
                val result = repository.getCampaignDetail(campaignId)
                campaignDetailMutable.postValue(result)
            } catch (e: Exception) {
                campaignDetailMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Fetch post application campaign detail
     */
    fun fetchPostApplicationCampaignDetail() {
        postApplicationDetailMutable.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getCampaignDetail(campaignId)
                postApplicationDetailMutable.postValue(result)
            } catch (e: Exception) {
                postApplicationDetailMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }

    /**
     * Fetch ineligibility reasons for a campaign
     */
    fun getIneligibilityReasons(campaignId: Int) {
        // The parameter campaignId shadows the field, so this request ignores the stored
        // campaignId and uses only the value passed in.
        ineligibilityReasonsMutable.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getIneligibilityReasons(campaignId)
                ineligibilityReasonsMutable.postValue(result)
            } catch (e: Exception) {
                ineligibilityReasonsMutable.postValue(Resource.error("${e.message}", null))
                Logger.d(e)
            }
        }
    }
}
