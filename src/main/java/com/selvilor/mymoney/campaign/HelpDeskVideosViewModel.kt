/*
 * Loads help-desk video collections from CampaignRepository on a background coroutine and exposes
 * each result as LiveData. It sets a loading state first and turns any thrown exception into an
 * error resource that carries the exception message.
 */
package com.selvilor.mymoney.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.HelpDeskVideosCollectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class HelpDeskVideosViewModel(
    private val campaignRepository: CampaignRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val videosLiveData =
        MutableLiveData<Resource<BaseResponse<HelpDeskVideosCollectionItem>>>()
    val videos: LiveData<Resource<BaseResponse<HelpDeskVideosCollectionItem>>> = videosLiveData

    fun getVideosCollection(pageNumber: Int, numberOfItems: Int) {
        // Set at once so the observer shows progress immediately. Because setValue needs the main
        // thread, callers must be on it, while the IO coroutine uses postValue.
        videosLiveData.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                videosLiveData.postValue(
                    campaignRepository.getVideosCollection("712044466f884717bc862da7647fb854", pageNumber, numberOfItems)
                )
            } catch (e: Exception) {
                videosLiveData.postValue(Resource.error("${e.message}", null))
                Timber.d(e)
            }
        }
    }
}
