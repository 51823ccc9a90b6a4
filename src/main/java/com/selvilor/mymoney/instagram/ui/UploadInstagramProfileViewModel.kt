/*
 * Sends Instagram profile updates to the profile repository and reports progress through one
 * LiveData stream of events. Each public method first sets a loading event synchronously on the
 * calling thread. It then builds an UpdateInstagramRequest on the IO dispatcher and relays every
 * emission of the repository flow with postValue. Both methods write to mutableResult, so
 * overlapping calls interleave their events in one stream. Exceptions become an error resource
 * that carries the exception message.
 */
package com.selvilor.mymoney.instagram.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import kotlinx.coroutines.launch
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.SocialProfileInstagram
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstagramRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import profile.ProfileRepository
import logging.Logger

class UploadInstagramProfileViewModel(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val repository: ProfileRepository
) : ViewModel() {
    private val userDetails = userPreferencesRepository.userPreferencesFlow.asLiveData()
    /**
     * Both methods post to this from the IO coroutine with postValue; only the initial loading
     * state is set through value, which must happen on the main thread.
     */
    private val mutableResult = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    val result: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = mutableResult

    /**
     * Saves the instagram profile details.
     */
    fun saveInstagramDetail(
        userName: String?,
        name: String?,
        followers: String,
        accType: String,
        imageUrl: String?,
        source: String?,
        privacyStatus: String?,
    ) {
        // Setting value directly shows loading at once, before the coroutine starts, so this
        // method must be called from the main thread.
        mutableResult.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val updateInstagramRequest = UpdateInstagramRequest()
                updateInstagramRequest.socialProfile = SocialProfileInstagram()
                updateInstagramRequest.socialProfile!!.instaGramUserName = userName
                updateInstagramRequest.socialProfile!!.instaName = name
                updateInstagramRequest.socialProfile!!.instaFollowers = followers
                updateInstagramRequest.socialProfile!!.accountType = accType
                updateInstagramRequest.socialProfile!!.imageUrl = imageUrl
                updateInstagramRequest.socialProfile!!.source = source
                updateInstagramRequest.socialProfile!!.privacyStatus = privacyStatus
                // Takes only the first emitted preferences to read the current user id, then stops
                // collecting that flow.
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                // call API using repository
                val authRes = repository.updateInstagramFlow(userId, updateInstagramRequest, 4)
                // Each state the repository emits is posted in order; collect suspends until the
                // flow completes or throws.
                authRes.map { it }.collect { result ->
                    mutableResult.postValue(Event(result))
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null" through the string template.
                mutableResult.postValue(Event(Resource.error("${e.message}", null)))
                Logger.e(e, "Confirm")
            }
        }
    }


    /**
     * Send instagram handle for approval.
     */
    fun sendInstagramHandleForApproval(handle: String) {
        mutableResult.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val updateInstagramRequest = UpdateInstagramRequest()
                updateInstagramRequest.socialProfile = SocialProfileInstagram()
                // Only the username is set here; the other profile fields keep their
                // SocialProfileInstagram defaults, and unlike saveInstagramDetail no user id is
                // passed.
                updateInstagramRequest.socialProfile!!.instaGramUserName = handle
                // call API using repository
                val authRes = repository.updateInstagramSimpleFlow(updateInstagramRequest)
                authRes.map { it }.collect { result ->
                    mutableResult.postValue(Event(result))
                }
            } catch (e: Exception) {
                mutableResult.postValue(Event(Resource.error("${e.message}", null)))
                Logger.e(e, "Continue")
            }
        }
    }
}
