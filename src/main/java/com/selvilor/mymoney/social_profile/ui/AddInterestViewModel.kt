/*
 * Loads interest tags from the profile repository for a given tag type, and sends the user's
 * chosen tag ids back as an interest update. Each repository emission is wrapped in an Event and
 * posted to a LiveData the screen observes: tag lists go to interestTags and update results go to
 * userDetail. The screen must fill selectedTags before calling submitInterests, which builds the
 * request from it and takes the user id from stored preferences. Both calls run in viewModelScope,
 * so they are cancelled when the view model is cleared.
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
import com.selvilor.mymoney.network.auth.basicinfo.SocialProfileInterest
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.network.auth.basicinfo.TagsList
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInterestRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import profile.ProfileRepository

class AddInterestViewModel(
    private val repository: ProfileRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val tag = "AddInterestViewModel"

    /**
     * Set by the caller; submitInterests reads it and sends the id of each entry whose isSelected
     * is 1.
     */
    var selectedTags: ArrayList<TagsList>? = null

    private val mutableInterestTags = MutableLiveData<Event<Resource<BaseResponse<TagsData>>>>()
    val interestTags: LiveData<Event<Resource<BaseResponse<TagsData>>>> = mutableInterestTags

    private val mutableUserDetail = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()

    val userDetail: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>>
        get() = mutableUserDetail

    @SuppressLint("LongLogTag")
    fun loadInterestTags(tagType: String) {
        // Work runs on the IO dispatcher, which is why results go out with postValue rather than a
        // direct set.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchTagsFlow(tagType).map {resp -> resp}.collect {response ->

                    mutableInterestTags.postValue(Event(response))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(tag, "onConfirmBasicInfoClick: ${e.printStackTrace()}")
            }
        }

    }


    @SuppressLint("LongLogTag")
    fun submitInterests() {
        viewModelScope.launch(Dispatchers.IO) {
            val interestTagsId: ArrayList<String> = arrayListOf()

            try {
                // If selectedTags is still null, the !! throws, the catch below logs it, and no
                // request is sent.
                for(i in 0 until selectedTags!!.size){
                    // Example: entries with isSelected 1, 0 and null give a list holding only the
                    // first entry's tagId as a string.
                    if(selectedTags!![i].isSelected!=null && (selectedTags!![i].isSelected?:0)==1){
                        interestTagsId.add(selectedTags!![i].tagId.toString())
                    }else{
                        Log.e(tag,"tag not selected")
                    }
                }
                val request = UpdateInterestRequest().apply {
                    socialProfile = SocialProfileInterest().apply {
                        interestedCampaignTags = interestTagsId
                    }
                }

                // first() suspends until the preferences flow emits, then uses that one snapshot's
                // userId.
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId

                repository.updateInterestFlow(userId, request,4).map { resp -> resp  }.collect {
                    mutableUserDetail.postValue(Event(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(tag, "onConfirmBasicInfoClick: ${e.printStackTrace()}")

            }
        }

    }

}
