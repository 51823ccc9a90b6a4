/*
 * Exposes campaign lists, referable campaigns and a group-membership update result to the UI as
 * LiveData, and reads and saves user preferences through the preferences repository. Each fetch
 * first sets a loading Resource on the main thread, then calls the campaign repository on the IO
 * dispatcher and posts either the response or an error Resource. Callers must start fetches from
 * the main thread, because the loading state is assigned directly.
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
import com.selvilor.mymoney.network.auth.uploadPost.UpdateGroupMembershipRequest
import com.selvilor.mymoney.network.campaign.CampaignItem
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

class AllCampaignListViewModel(
    private val campaignRepository: CampaignRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * The list results are wrapped in Event, and each call posts a new Event.
     */
    private val mCampaignList = MutableLiveData<Event<Resource<BaseResponse<CampaignItem>>>>()
    val campaignList: LiveData<Event<Resource<BaseResponse<CampaignItem>>>> = mCampaignList

    private val mReferableCampaigns = MutableLiveData<Event<Resource<BaseResponse<CampaignItem>>>>()
    val referableCampaigns: LiveData<Event<Resource<BaseResponse<CampaignItem>>>> = mReferableCampaigns

    /**
     * Unlike the two list streams, the membership result is posted as a bare Resource with no
     * Event wrapper.
     */
    private val mMembershipType =
        MutableLiveData<Resource<BaseResponse<UpdateGroupMembershipRequest>>>()
    val membershipType: LiveData<Resource<BaseResponse<UpdateGroupMembershipRequest>>> = mMembershipType

    /**
     * asLiveData collects the preferences flow only while this LiveData has an active observer.
     */
    val userPreferences: LiveData<UserPreferences> = userPreferencesRepository.userPreferencesFlow.asLiveData()

    fun fetchReferableCampaigns(pageIndex: Int, size: Int) {
        // Assigning value is synchronous and works only on the main thread, so the loading state
        // reaches observers before the IO coroutine posts its result.
        mReferableCampaigns.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = campaignRepository.fetchReferableCampaigns(pageIndex, size)
                mReferableCampaigns.postValue(Event(response))
            } catch (e: Exception) {
                // When the exception has no message, e.message + "" produces the text "null", so
                // the error Resource always receives a non-null string.
                mReferableCampaigns.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun fetchUserMembershipType() {
        mMembershipType.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() takes the current preferences once and then stops collecting, so only
                // the user id at call time is used.
                val userPrefs = userPreferencesRepository.userPreferencesFlow.first()
                val response = campaignRepository.updateGroupMembership(
                    102,
                    userPrefs.userId
                )
                mMembershipType.postValue(response)
            } catch (e: Exception) {
                mMembershipType.postValue(Resource.error(e.message + "", null))
                Logger.d(e)
            }
        }
    }

    fun getCampaignList(page: Int, size: Int) {
        mCampaignList.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = campaignRepository.getCampaignList(page, size)
                mCampaignList.postValue(Event(response))
            } catch (e: Exception) {
                mCampaignList.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun updateUserMembershipType(memberType: Int) {
        // This runs on viewModelScope's default dispatcher and does not change membershipType, so
        // no loading or result state is emitted for the save.
        viewModelScope.launch {
            userPreferencesRepository.saveMemberType(memberType)
        }
    }
}
