/*
 * Backs a screen for linking a Facebook profile. It loads user details and tag choices from
 * ProfileRepository, then checks and submits the username, friend count and chosen tags. Each
 * remote call runs in an IO coroutine and reads userId from the first value of the preferences
 * flow. Every Resource a flow emits is wrapped in an Event and posted to a LiveData the screen
 * observes. The screen sets facebookUsername, friendCount and selectedTags before it calls
 * nextBtnClick, and check failures come back through message.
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
import com.selvilor.mymoney.network.auth.basicinfo.SocialProfile
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.network.auth.basicinfo.TagsList
import com.selvilor.mymoney.network.auth.basicinfo.UpdateFacebookRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile.ProfileRepository

class ConnectFacebookFragmentViewModel(
    private val repository: ProfileRepository, private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    private val logTag = "ConnectFacebookFragmentViewModel"
    /**
     * Set by the screen; on submit only entries whose isSelected is exactly 1 have their tagId
     * sent, and a null list makes the !! in nextBtnClick throw into its catch, so nothing is
     * posted.
     */
    var selectedTags: ArrayList<TagsList>? = null
    var facebookUsername: String? = null
    var friendCount: String? = null
    private val _tagsLiveData = MutableLiveData<Event<Resource<BaseResponse<TagsData>>>>()
    val tagsLiveData: LiveData<Event<Resource<BaseResponse<TagsData>>>> = _tagsLiveData
    private val _userDetailLiveData =
        MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val userDetailLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        _userDetailLiveData
    private val _updateLiveData =
        MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val updateLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        _updateLiveData

    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = _message

    /**
     * Takes only the current userId via first(), then relays every Resource the detail flow emits;
     * postValue is used because this runs off the main thread.
     */
    fun fetchRewardsData() {
        viewModelScope.launch(Dispatchers.IO) {
            try{
                val userPrefs = userPreferencesRepository.userPreferencesFlow.first()
                val userId = userPrefs.userId
                repository.fetchUserDetailFlow(userId).collect {
                    _userDetailLiveData.postValue(Event(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(logTag, "onConfirmBasicInfoClick: ${e.printStackTrace()}")
            }
        }
    }

    /**
     * tagType goes unchanged to fetchTagsFlow, and each emitted Resource is posted to
     * tagsLiveData.
     */
    @SuppressLint("LongLogTag")
    fun getFacebookTags(tagType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try{
                repository.fetchTagsFlow(tagType).collect {
                    _tagsLiveData.postValue(Event(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(logTag, "onConfirmBasicInfoClick: ${e.printStackTrace()}")
            }
        }
    }
    /**
     * Text fields are checked in order: an empty username always gives the username message, and a
     * missing friend count only shows once a username exists; for example, username "x" with count
     * "" yields "Please enter no of facebook friends".
     */
    @SuppressLint("LongLogTag")
    fun nextBtnClick() {
        if (facebookUsername.isNullOrEmpty()) {
            if (friendCount.isNullOrEmpty()) {
                // Set with value rather than postValue because these checks run on the calling
                // thread before any coroutine starts.
                _message.value = Event("Please enter facebook username")
                return
            } else {
                if (facebookUsername.isNullOrEmpty()) {
                    _message.value = Event("Please enter facebook username")
                    return
                }
            }
        } else {
            if (friendCount.isNullOrEmpty()) {
                _message.value = Event("Please enter no of facebook friends")
                return
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mSelectedTag = ArrayList<String>()
                // With tags whose isSelected is 1, 0 and null, only the first tagId is collected,
                // as a string.
                for (i in selectedTags?.indices!!) {
                    if (selectedTags!![i].isSelected != null) {
                        val mSelected = selectedTags!![i].isSelected
                        if (mSelected != null && mSelected == 1) {
                            mSelectedTag.add(selectedTags!![i].tagId.toString())
                        } else {
                            Log.e(logTag, "tag not selected")
                        }
                    } else {
                        Log.e(logTag, "tag not selected")
                    }
                }


                // The tag check happens inside the coroutine, so its message must use postValue
                // and return@launch ends the job before any request is built.
                if (mSelectedTag.size == 0) {
                    _message.postValue(Event("Please select tags"))
                    return@launch
                }
                // Username and friend count are sent as the raw strings the screen supplied.
                val request = UpdateFacebookRequest()
                request.socialProfile = SocialProfile()
                request.socialProfile!!.faceBookTags = mSelectedTag
                request.socialProfile!!.facebookFriend = friendCount
                request.socialProfile!!.fbUserName = facebookUsername

                val userPrefs = userPreferencesRepository.userPreferencesFlow.first()
                val userId = userPrefs.userId
                // The userId is read at submit time, and every emitted Resource of the update is
                // posted to updateLiveData.
                repository.updateFacebookFlow(userId,request,4).collect {
                    _updateLiveData.postValue(Event(it))
                }
            } catch (e: Exception) {
                // Failures here are only printed, so the screen gets no message or update event
                // for them.
                e.printStackTrace()
            }
        }
    }
}
