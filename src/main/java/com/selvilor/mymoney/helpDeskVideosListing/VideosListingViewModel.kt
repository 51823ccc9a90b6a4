/*
 * Fetches one page of video listings from the repository for an id and exposes the outcome as
 * LiveData. Each request first publishes a loading state, then the repository's Resource, or an
 * error Resource built from any thrown exception's message.
 */
package com.selvilor.mymoney.helpDeskVideosListing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import logging.Logger
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.videosListing.VideosListingItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class VideosListingViewModel @Inject constructor(private val repository: VideosListingRepository) : ViewModel() {

    /**
     * Only this class writes results, and observers see the read-only result property.
     */
    private val _result = MutableLiveData<Resource<BaseResponse<VideosListingItem>>>()

    val result  : LiveData<Resource<BaseResponse<VideosListingItem>>>
    get() = _result


    fun getVideosListing(
        id:String,
        page: Int,
        limit:Int
    ){
        // Set synchronously on the calling main thread, so observers see loading before the IO
        // coroutine posts its outcome.
        _result.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = repository.getVideosList(id,page,limit)
                _result.postValue(response)
            }catch (e: Exception){
                // Appending "" turns a null exception message into the text "null".
                _result.postValue(Resource.error(e.message + "", null))
                Logger.d(e)
            }
        }

    }

}
