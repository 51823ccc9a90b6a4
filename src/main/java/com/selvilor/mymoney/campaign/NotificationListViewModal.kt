/*
 * Fetches notification pages for the current user and publishes each result as an Event on a
 * LiveData for the fragment to observe. It also holds the list of rows and the cursor that the
 * fragment reads and changes between requests.
 */
package com.selvilor.mymoney.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.NotificationList
import app.data.Resource
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import com.selvilor.mymoney.UserPreferencesRepository

class NotificationListViewModal @Inject constructor(
    private val campaignRepository: CampaignRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Only this class can replace the list, but the fragment adds to it and clears it directly.
     */
    var result: ArrayList<NotificationList>
        private set
    /**
     * Sent with each request. An empty value means the first page.
     */
    var cursor: String = ""
    private val resultLiveData: MutableLiveData<Event<Resource<BaseResponse<NotificationList>?>?>>

    init {
        result = java.util.ArrayList()
        resultLiveData = MutableLiveData()
    }

    fun getNotificationList(page: Int) {
        // Runs on the IO dispatcher, so results are sent with postValue rather than setValue. Each
        // Resource the repository's flow emits, such as a loading state and then the data, becomes
        // its own Event. Exceptions are only logged and nothing is posted.
        viewModelScope.launch (Dispatchers.IO) {
            try {
                // Takes just the first preferences value emitted to get the user id for this one
                // request.
                val userPrefs = userPreferencesRepository.userPreferencesFlow.first()
                val userId = userPrefs.userId
                val response = campaignRepository.getNotificationList(userId, page, cursor,"rewards")
                response.collect {
                    resultLiveData.postValue(Event(it))
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    fun getResultLiveData(): LiveData<Event<Resource<BaseResponse<NotificationList>?>?>> {
        return resultLiveData
    }
}
