/*
 * Loads two user analytics results from the repository and exposes each one as LiveData of Events
 * that wrap a Resource. Each getter first publishes a loading state on the calling thread. It then
 * calls the repository on the IO dispatcher inside viewModelScope and posts either the returned
 * resource or an error resource. The two streams are independent, so they can be requested in any
 * order. Pending requests are cancelled when the ViewModel is cleared.
 */
package com.selvilor.mymoney.userAnalytics.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userAnalytics.InstagramPercentageModel
import com.selvilor.mymoney.network.auth.userAnalytics.UserLeaderboardRankModel
import app.data.Resource
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.analytics.UserAnalyticsRepository

class UserAnalyticsViewModel internal constructor(
    private val userAnalyticsRepository: UserAnalyticsRepository
) : ViewModel() {

    private val instagramPercentageData = MutableLiveData<Event<Resource<BaseResponse<InstagramPercentageModel>>>>()
    /**
     * A read-only view for observers; only this ViewModel writes through the mutable backing
     * field.
     */
    val instagramPercentageResult: LiveData<Event<Resource<BaseResponse<InstagramPercentageModel>>>> = instagramPercentageData

    private val leaderboardRankData = MutableLiveData<Event<Resource<BaseResponse<UserLeaderboardRankModel>>>>()
    val leaderboardRank: LiveData<Event<Resource<BaseResponse<UserLeaderboardRankModel>>>> = leaderboardRankData

    fun getInstagramPercentage() {
        // Assigning value must happen on the main thread, so callers must invoke this from there;
        // observers get the loading state before the request starts.
        instagramPercentageData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because this code runs on an IO thread.
                instagramPercentageData.postValue(Event(userAnalyticsRepository.getInstagramPercentage()))
            } catch (e: Exception) {
                // A null exception message becomes the literal text "null".
                val errorMessage = "${e.message}"
                instagramPercentageData.postValue(Event(Resource.error(errorMessage, null)))
                Logger.d(e)
            }
        }
    }
    fun getUserLeaderboardRank() {
        // Same flow as getInstagramPercentage: loading state first on the main thread, then the
        // request on the IO dispatcher.
        leaderboardRankData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                leaderboardRankData.postValue(Event(userAnalyticsRepository.getUserLeaderboardRank()))
            } catch (e: Exception) {
                val errorMessage = "${e.message}"
                // Exceptions from the repository call become an error resource with no data, so
                // observers always get a final state after loading.
                leaderboardRankData.postValue(Event(Resource.error(errorMessage, null)))
                Logger.d(e)
            }
        }
    }

}
