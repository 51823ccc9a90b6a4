/*
 * Exposes campaign detail, payment modes and referral code results to the UI as LiveData of
 * one-shot Event wrappers. Each load method first sets a loading Resource on the caller's thread.
 * It then launches an IO coroutine in viewModelScope that posts either the repository's Resource
 * or an error Resource built from any thrown exception. Only this class writes the private
 * MutableLiveData fields, and the public getters expose them read-only.
 */
package com.selvilor.mymoney.campaignStatusActivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

class CampaignStatusViewModel (
    private val repository: CampaignStatusRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Mirrors the preferences flow for observers; loadReferralCode reads the same flow directly
     * instead.
     */
    val userPreferences = userPreferencesRepository.userPreferencesFlow.asLiveData()

    private val campaignDetail= MutableLiveData<Event<Resource<BaseResponse<PersonalCampaignItem>>>>()
    val campaignDetails: LiveData<Event<Resource<BaseResponse<PersonalCampaignItem>>>>
        get() = campaignDetail

    private val referralCode= MutableLiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>>()
    val referralCodes: LiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>>
        get() = referralCode

    private val paymentMode= MutableLiveData<Event<Resource<BaseResponse<PaymentModeListModal>>>>()
    val paymentModeList: LiveData<Event<Resource<BaseResponse<PaymentModeListModal>>>>
        get() = paymentMode

    fun loadCampaignDetail(id:Int) {
        // Uses value rather than postValue so loading shows at once, which requires a main-thread
        // caller; the later postValue from the IO coroutine lands after it.
        campaignDetail.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                campaignDetail.postValue(Event(repository.getCampaignDetail(id)))
            } catch (e: Exception) {
                // If e.message is null, toString yields the text "null" as the error message.
                campaignDetail.postValue(Event(Resource.error(e.message.toString(), null)))
                Logger.d(e)
            }
        }
    }

    fun loadPaymentModes() {
        paymentMode.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                paymentMode.postValue(Event(repository.getPaymentModes()))
            } catch (e: Exception) {
                paymentMode.postValue(Event(Resource.error(e.message.toString(), null)))
                Logger.d(e)
            }
        }
    }

    fun loadReferralCode() {
        referralCode.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Suspends until the preferences flow emits once and passes that userId as the
                // referral code argument; a failure there is caught below like an API failure.
                referralCode.postValue(Event(repository.getReferralCode(userPreferencesRepository.userPreferencesFlow.first().userId)))
            } catch (e: Exception) {
                referralCode.postValue(Event(Resource.error(e.message.toString(), null)))
                Logger.d(e)
            }
        }
    }

}
