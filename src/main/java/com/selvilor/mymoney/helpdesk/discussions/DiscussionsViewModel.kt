/*
 * Connects the discussion screens to the remote discussion proxy and stored user preferences. Each
 * public method first sets a loading Resource on the calling thread, then runs the proxy call on
 * the IO dispatcher. It then posts either the proxy's Resource or an error Resource built from the
 * exception. Each private MutableLiveData is written only here, and the UI reads it through its
 * matching read-only LiveData. The block and update results are wrapped in Event, while the list
 * and post results are posted bare. Callers must set action before calling updatePost.
 */
package com.selvilor.mymoney.helpdesk.discussions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.discussion.DiscussionsRemoteProxy
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.UpdatePostSettingRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

class DiscussionsViewModel(
    private val discussionsRepository: DiscussionsRemoteProxy,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    private val discussionsResult =
        MutableLiveData<Resource<BaseResponse<DiscussionItem>>>()
    val discussionsResultLive: LiveData<Resource<BaseResponse<DiscussionItem>>> =
        discussionsResult

    private val userPostResult =
        MutableLiveData<Resource<BaseResponse<DiscussionItem>>>()
    val userPostResultLive: LiveData<Resource<BaseResponse<DiscussionItem>>> =
        userPostResult

    private val updatePostResult =
        MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val updatePostResultLive: LiveData<Event<Resource<BaseResponse<Any>>>> =
        updatePostResult

    private val blockUserResult =
        MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val blockUserResultLive: LiveData<Event<Resource<BaseResponse<Any>>>> =
        blockUserResult

    private var pageNumber: Int? = 0

    /**
     * Tracks every emission of the preferences flow for observers, separately from the single read
     * made in fetchDiscussionsList.
     */
    val userSettingsLive: LiveData<UserPreferences> = userPreferencesRepository.userPreferencesFlow.asLiveData()

    /**
     * Holds the mode that updatePost will apply; only delete, pin and unpin change the request.
     */
    var action = ""

    fun blockUserWithPostId(postId: Int) {
        // setValue must run on the main thread, so these methods must be called from it; results
        // from the IO coroutine use postValue instead.
        blockUserResult.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resources = discussionsRepository.blockUserWithPostId(postId)
                blockUserResult.postValue(Event(resources))
            } catch (e: Exception) {
                // String concatenation turns a null exception message into the text "null", so the
                // error Resource always carries a non-null message.
                blockUserResult.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }

    fun fetchDiscussionsList(pageNo: Int, limit: Int) {
        discussionsResult.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() suspends until the preferences flow emits once, then takes that snapshot
                // so the current userId scopes the page request.
                val userSettings = userPreferencesRepository.userPreferencesFlow.first()
                // Whatever Resource the proxy returns, success or error, is forwarded unchanged;
                // only thrown exceptions become error Resources here.
                val resources = discussionsRepository.fetchDiscussionsList(pageNo, limit, userSettings.userId)
                discussionsResult.postValue(resources)
            } catch (e: Exception) {
                discussionsResult.postValue(Resource.error("" + e.message, null))
                Logger.d(e)
            }
        }
    }

    fun getUserPost(postId: Int) {
        userPostResult.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resources = discussionsRepository.getUserPosts(postId)
                userPostResult.postValue(resources)
            } catch (e: Exception) {
                userPostResult.postValue(Resource.error("" + e.message, null))
                Logger.d(e)
            }
        }
    }

    fun updatePost(postId: Int) {
        updatePostResult.value = Event(Resource.loading(null))
        val currentAction = action
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = UpdatePostSettingRequest()
                // action is read when updatePost is called, not when the coroutine runs, and is
                // compared ignoring case. Any value other than delete, pin or unpin sends the
                // request with its default fields.
                if (currentAction.equals("delete", ignoreCase = true)) {
                    // Delete clears both flags, so the post becomes inactive and unpinned.
                    data.isActive = 0
                    data.isPinned = 0
                } else if (currentAction.equals("pin", ignoreCase = true)) {
                    data.isActive = 1
                    data.isPinned = 1
                }
                // Unpin keeps the post active and clears only the pinned flag.
                if (currentAction.equals("unpin", ignoreCase = true)) {
                    data.isActive = 1
                    data.isPinned = 0
                }
                // The request goes out even when no branch matched, carrying the defaults of
                // UpdatePostSettingRequest.
                val resources = discussionsRepository.updatePost(postId, data)
                updatePostResult.postValue(Event(resources))
            } catch (e: Exception) {
                updatePostResult.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }
}
