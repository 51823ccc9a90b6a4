/*
 * Fetches pages of the personal campaign feed from CampaignRepository and publishes them through
 * one LiveData of Resource values. Each call sets LOADING at once, then runs the fetch on the IO
 * dispatcher and posts either the repository's result or an ERROR built from the exception.
 */
package com.selvilor.mymoney.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class PersonalCampaignListViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository
) : ViewModel() {

    private val feedLiveData = MutableLiveData<Resource<BaseResponse<PersonalCampaignItem>>>()
    val feed: LiveData<Resource<BaseResponse<PersonalCampaignItem>>>
        get() = feedLiveData

    fun getMyFeedList(
        startIndex: Int,
        endIndex: Int
    ) {
        // setValue has to run on the main thread, so callers must call getMyFeedList from there;
        // the coroutine uses postValue because it runs on IO.
        feedLiveData.value = Resource.loading(null)
        // Overlapping calls post in the order they finish, and an inactive observer sees only the
        // latest value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                feedLiveData.postValue(campaignRepository.fetchMyFeedList(startIndex, endIndex))
            } catch (exception: Exception) {
                // Adding "" gives a non-null String; a null exception message becomes the text
                // "null".
                feedLiveData.postValue(Resource.error(exception.message + "", null))
                Logger.d(exception)
            }
        }
    }

}
