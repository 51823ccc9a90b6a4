/*
 * Holds the state behind a screen that links a YouTube channel to the user's profile, and exposes
 * results as one-shot Event wrappers in LiveData. getYoutubeTags and fetchRewardsData each collect
 * a repository flow on the IO dispatcher and post every emitted Resource to their LiveData. The UI
 * fills channelUrl, subscriberCount and tagsList, then calls nextBtnClick. That method validates
 * the fields in a fixed order and reports the first problem through messages. Only when every
 * field passes does it build an update request and post the repository's responses to
 * userDetailResult.
 */
package com.selvilor.mymoney.social_profile.ui

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.SocialProfileYoutube
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.network.auth.basicinfo.TagsList
import com.selvilor.mymoney.network.auth.basicinfo.UpdateYoutubeRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile.ProfileRepository
import java.util.regex.Pattern

class ConnectYoutubeViewModel(
    private val repository: ProfileRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    private val tag = "ConnectYoutubeViewModel"
    /**
     * Written from the IO coroutine in getYoutubeTags, so it is updated with postValue rather than
     * value.
     */
    private val tagsListResponseMutable = MutableLiveData<Event<Resource<BaseResponse<TagsData>>>>()
    val tagsResult: LiveData<Event<Resource<BaseResponse<TagsData>>>> = tagsListResponseMutable
    var channelUrl: String? = null
    private val updateYoutubeResponseMutable = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val userDetailResult: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = updateYoutubeResponseMutable
    private val updateRewardsResponseMutable = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val rewardsResult: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = updateRewardsResponseMutable
    /**
     * Must hold the tag items before submission; an item counts as chosen only when isSelected
     * equals 1.
     */
    var tagsList :ArrayList<TagsList>? = null
    var subscriberCount:String? = null

    private val messageMutable = MutableLiveData<Event<String>>()
    val messages: LiveData<Event<String>> = messageMutable

    /**
     * Reads the user id from the first emission of the preferences flow, then relays each Resource
     * from the user-detail flow to rewardsResult. Failures are only logged, so observers receive
     * nothing on error.
     */
    fun fetchRewardsData(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                repository.fetchUserDetailFlow(userId = userId).collect{
                    updateRewardsResponseMutable.postValue(Event(it))
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.e(tag,"onConfirmBasicInfoClick: ${e.printStackTrace()}")
            }
        }
    }
    /**
     * The tagType argument is passed unchanged as the tag filter, and every emission is posted to
     * tagsResult.
     */
    fun getYoutubeTags(tagType: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchTagsFlow(tagFilter = tagType).collect{
                    tagsListResponseMutable.postValue(Event(it))
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.e(tag,"onConfirmBasicInfoClick: ${e.printStackTrace()}")
            }
        }
    }
    /**
     * Each check runs on the caller's thread and sets messages with value, stopping at the first
     * failure. The order is empty URL, then URL shape, then subscriber count, with tags checked
     * later inside the coroutine.
     */
    @SuppressLint("LongLogTag")
    fun nextBtnClick(){

        // Accepts youtube.com channel, custom, user and @handle links
        val pattern =
            Pattern.compile("^https?:\\/\\/(www\\.)?youtube\\.com\\/@?(channel\\/UC[\\w-]{21}[AQgw]|(c\\/|user\\/)?[\\w-]+)\$")
        val matcher = pattern.matcher(channelUrl.toString())
        if (channelUrl.isNullOrEmpty()){
            messageMutable.value = Event("Please enter youtube channel name")
        }else if (!matcher.matches()){
            messageMutable.value = Event("Not a valid youtube channel link")
        }
        else if (subscriberCount.isNullOrEmpty()){
            messageMutable.value = Event("Please enter no of subscribers")
        }
        else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Holds the tagId of each selected item as a string, in list order.
                    val selectedTagsArray = arrayListOf<String>()
                    // A null tagsList throws here; the catch below ends the coroutine and
                    // posts a message.
                    tagsList!!.let { tags ->
                        for ((index, tagItem) in tags.withIndex()) {
                            if (tagItem.isSelected == 1) {
                                selectedTagsArray.add(tags[index].tagId.toString())
                            } else {
                                Log.e(tag, "tag not selected")
                            }
                        }
                    }
                    // With nothing selected, the coroutine stops here before any network call, and
                    // the message is posted because this runs off the main thread.
                    if (selectedTagsArray.size == 0){
                        messageMutable.postValue(Event("Please select tags"))
                        return@launch
                    }
                    val socialProfileYoutube = SocialProfileYoutube()
                    socialProfileYoutube.youTubeTags = selectedTagsArray
                    socialProfileYoutube.youTubeChannel = channelUrl
                    // Non-numeric or overflowing text makes toLong throw, and the catch below
                    // asks for a valid number of subscribers.
                    socialProfileYoutube.youTubeSubscribers = subscriberCount?.toLong()


                    val youtubeRequest = UpdateYoutubeRequest()
                    youtubeRequest.socialProfile = socialProfileYoutube

                    // Uses the same first-emission lookup as fetchRewardsData, so the request goes
                    // out under the stored user.
                    val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                    repository.updateYoutubeFlow(
                        userId = userId,
                        requestData = youtubeRequest,
                        isShowHidden = 4
                    ).collect {
                        updateYoutubeResponseMutable.postValue(Event(it))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only the toLong failure gets the subscriber-specific message. A null
                    // tagsList or a repository error gets the generic one.
                    if (e is NumberFormatException) {
                        messageMutable.postValue(Event("Please enter a valid no of subscribers"))
                    } else {
                        messageMutable.postValue(Event("Something went wrong, please try again"))
                    }
                }
            }
        }
    }
}
