/*
 * Runs campaign searches for SearchActivity and publishes the state of each one through a single
 * LiveData: loading first, then the repository's result, or an error built from any exception
 * thrown.
 */
package com.selvilor.mymoney.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.CampaignItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val _result = MutableLiveData<Resource<BaseResponse<CampaignItem>>>()
    val result: LiveData<Resource<BaseResponse<CampaignItem>>> = _result

    fun getForYouCampaignList(
        start: Int,
        end: Int,
        searchText: String
    ) {
        // setValue needs the main thread, so callers must be on it; the loading state is set
        // before the coroutine starts.
        _result.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _result.postValue(searchRepository.fetchForYouCampaignList(start, end, searchText))
            } catch (e: Exception) {
                // A null exception message becomes the text "null" through the string
                // concatenation.
                _result.postValue(Resource.error("" + e.message, null))
                Logger.d(e)
            }
        }
    }

}
