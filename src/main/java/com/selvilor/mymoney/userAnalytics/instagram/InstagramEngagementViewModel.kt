/*
 * Fetches a user's Instagram engagement data (profile, campaign stats, engagement graph, images
 * and videos) and publishes each result to the UI through its own LiveData stream. Every fetch
 * method follows the same sequence. It first sets a loading state synchronously, then calls the
 * repository on a background coroutine. Finally it posts either the repository's Resource or an
 * error Resource wrapped in an Event. Images and videos each have a single stream that both the
 * plain and the paginated fetch write to, so whichever response is posted last is the one
 * observers see.
 */
package com.selvilor.mymoney.userAnalytics.instagram

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import event.Event
import logging.Logger
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.instagramEngagement.InstaEngagementGraphModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramCampaignStatsModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramImagesModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel
import instagram.engagement.InstagramEngagementRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InstagramEngagementViewModel(private val instagramEngagementRepository: InstagramEngagementRepository,private val userPreferencesRepository: UserPreferencesRepository) : ViewModel() {

    //profile data
    private val profileData =
        MutableLiveData<Event<Resource<BaseResponse<InstagramProfileModel>>>>()
    /**
     * Read-only view of profileData, handed out by profileResult so observers cannot push values
     * into the stream; the other four fields repeat this pairing.
     */
    private val profile: LiveData<Event<Resource<BaseResponse<InstagramProfileModel>>>> =
        profileData

    //campaign stats data
    private val campaignStatsData =
        MutableLiveData<Event<Resource<BaseResponse<InstagramCampaignStatsModel>>>>()
    private val campaignStats: LiveData<Event<Resource<BaseResponse<InstagramCampaignStatsModel>>>> =
        campaignStatsData

    //engagement graph data
    private val engagementGraphData =
        MutableLiveData<Event<Resource<BaseResponse<InstaEngagementGraphModel>>>>()
    private val engagementGraph: LiveData<Event<Resource<BaseResponse<InstaEngagementGraphModel>>>> =
        engagementGraphData

    //images
    private val imagesData =
        MutableLiveData<Event<Resource<BaseResponse<InstagramImagesModel>>>>()
    private val images: LiveData<Event<Resource<BaseResponse<InstagramImagesModel>>>> =
        imagesData

    //videos
    private val videosData =
        MutableLiveData<Event<Resource<BaseResponse<InstagramImagesModel>>>>()
    private val videos: LiveData<Event<Resource<BaseResponse<InstagramImagesModel>>>> =
        videosData

    fun getInstaEngagementGraph() {
        // Uses the value setter, which LiveData only allows on the main thread, so these fetch
        // methods must be called from there; observers receive the loading state before the
        // coroutine even starts.
        engagementGraphData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resposne = instagramEngagementRepository.getInstaEngagementGraph()
                // postValue is needed because this runs on an IO thread; if several posts land
                // before the main thread handles them, observers only get the last one.
                engagementGraphData.postValue(Event(resposne))
            } catch (e: Exception) {
                // Concatenating a null message with "" yields the text "null", so the error
                // Resource always carries a non-null string and no data.
                engagementGraphData.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun getInstaImages() {
        imagesData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The "image" argument is the only difference from getInstaVideos, which passes
                // "video"; both responses use InstagramImagesModel.
                val resposne = instagramEngagementRepository.getInstaImages("image")
                imagesData.postValue(Event(resposne))
            } catch (e: Exception) {
                imagesData.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun getInstaImagesPagination(page: Int,limit:Int) {
        // Writes to the same imagesData as getInstaImages and keeps no accumulated list, so each
        // page's response replaces the previous value; page and limit are passed through
        // unchanged.
        imagesData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resposne = instagramEngagementRepository.getInstaImagesPagination("image",page,limit)
                imagesData.postValue(Event(resposne))
            } catch (e: Exception) {
                imagesData.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun getInstaVideos() {
        videosData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resposne = instagramEngagementRepository.getInstaVideos("video")
                videosData.postValue(Event(resposne))
            } catch (e: Exception) {
                videosData.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }
    fun getInstaVideosPagination(page: Int,limit:Int) {
        // Same pattern as getInstaImagesPagination, but for the "video" type and the shared
        // videosData stream.
        videosData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resposne = instagramEngagementRepository.getInstaVideosPagination("video",page,limit)
                videosData.postValue(Event(resposne))
            } catch (e: Exception) {
                videosData.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun getInstagramCampaignStats() {
        campaignStatsData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resposne = instagramEngagementRepository.getInstagramCampaignStats()
                campaignStatsData.postValue(Event(resposne))
            } catch (e: Exception) {
                campaignStatsData.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun getInstagramProfile() {
        profileData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // first() suspends until the preferences flow emits once and then takes that
                // userId; a failure while reading preferences is caught below and posted as an
                // error, just like a failed network call.
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId

                val resposne = instagramEngagementRepository.getInstagramProfile(userId)
                profileData.postValue(Event(resposne))
            } catch (e: Exception) {
                profileData.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    /**
     * Observers of each of these accessors receive one loading state followed by one result per
     * fetch call, wrapped in an Event.
     */
    fun engagementGraphResult(): LiveData<Event<Resource<BaseResponse<InstaEngagementGraphModel>>>> {
        return engagementGraph
    }

    fun imagesResult(): LiveData<Event<Resource<BaseResponse<InstagramImagesModel>>>> {
        return images
    }
    fun videosResult(): LiveData<Event<Resource<BaseResponse<InstagramImagesModel>>>> {
        return videos
    }
    fun campaignStatsResult(): LiveData<Event<Resource<BaseResponse<InstagramCampaignStatsModel>>>> {
        return campaignStats
    }
    fun profileResult(): LiveData<Event<Resource<BaseResponse<InstagramProfileModel>>>> {
        return profile
    }
}
