/*
 * Backs a replies screen: each public action first sets its own LiveData to a loading Resource on
 * the calling thread, then launches an IO coroutine in viewModelScope that calls the discussions
 * proxy. The returned Resource, or an error Resource built from the caught exception, is posted
 * back wrapped in an Event. Each action has its own separate result stream. Apart from the fixed
 * groupId and isAnnon values and the preferences repository read by addReply, the actions share no
 * state.
 */
package com.selvilor.mymoney.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.data.Resource
import app.discussion.DiscussionsRemoteProxy
import com.selvilor.mymoney.UserPreferencesRepository

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.AddCommentRequest
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import com.selvilor.mymoney.network.auth.uploadPost.RepliesItem
import com.selvilor.mymoney.network.auth.uploadPost.UpdatePostSettingRequest

import event.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import logging.Logger

class RepliesViewModel
constructor(discussionsRepository: DiscussionsRemoteProxy,
            private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    private val discussionsRepository: DiscussionsRemoteProxy = discussionsRepository
    private val _repliesResult = MutableLiveData<Event<Resource<BaseResponse<RepliesItem>>>>()
    val repliesResult: LiveData<Event<Resource<BaseResponse<RepliesItem>>>> = _repliesResult

    private val _userCommentResult = MutableLiveData<Event<Resource<BaseResponse<CommentsItem>>>>()
    val userCommentResult: LiveData<Event<Resource<BaseResponse<CommentsItem>>>> = _userCommentResult

    private val _addReplyResult = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val addReplyResult: LiveData<Event<Resource<BaseResponse<Any>>>> = _addReplyResult

    private val _deleteCommentResult = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val deleteCommentResult: LiveData<Event<Resource<BaseResponse<Any>>>> = _deleteCommentResult

    private val _blockUserResult = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val blockUserResult: LiveData<Event<Resource<BaseResponse<Any>>>> = _blockUserResult

    // Built with asLiveData, so the preferences flow is collected only while this LiveData has
    // active observers.
    val userPreferences = userPreferencesRepository.userPreferencesFlow.asLiveData()

    // Neither field is reassigned in this class, so every reply sent by addReply carries groupId
    // 102 and isAnnon 0.
    private var groupId: Int? = 102
    private var isAnnon: Int? = 0

    fun getGroupId(): Int? {
        return groupId
    }
    fun getIsAnnon(): Int? {
        return isAnnon
    }

    fun getUserComment(postId: Int,commentId: Int) {
        // setValue works only on the main thread, so this method must be called from there.
        // Setting loading before launch guarantees observers see loading before the result posted
        // from the IO thread.
        _userCommentResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = discussionsRepository.getSinglePostComment(postId,commentId)
                _userCommentResult.postValue(Event(response))
            } catch (e: Exception) {
                // If the exception has no message, the concatenation produces the text "null"
                // rather than an empty string.
                _userCommentResult.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }
    fun fetchReplies(id: Int, pageNumber: Int) {
        // Earlier calls are not cancelled, so overlapping page requests post results in the order
        // they finish, not the order they were made.
        _repliesResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = discussionsRepository.fetchReplies(id,pageNumber)
                _repliesResult.postValue(Event(response))
            } catch (e: Exception) {
                _repliesResult.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }
    fun deleteCommentReply(id: Int) {
        _deleteCommentResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Deletion sends a settings update with isActive set to 0. The other request
                // fields keep whatever defaults UpdatePostSettingRequest's constructor gives them.
                var request = UpdatePostSettingRequest()
                request.isActive = 0
                val response = discussionsRepository.deleteCommentOrReply(id,request)
                _deleteCommentResult.postValue(Event(response))
            } catch (e: Exception) {
                _deleteCommentResult.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }
    fun blockUserWithResponseId(responseId: Int) {
        // The responseId is passed straight to the proxy, and a thrown exception becomes an error
        // Resource like in the other actions.
        _blockUserResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = discussionsRepository.blockUserWithResponseId(responseId)
                _blockUserResult.postValue(Event(response))
            } catch (e: Exception) {
                _blockUserResult.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }

    fun addReply(
        content: String,
        parentId: Int,
        postId: Int
    ) {
        _addReplyResult.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var request = AddCommentRequest()
                request.content = content
                request.groupId = getGroupId()
                request.isAnnon = getIsAnnon()
                // first() suspends until the preferences flow emits once, then takes that
                // snapshot's userId. This runs inside the coroutine, so the main thread is not
                // blocked. An exception from the flow lands in the catch below.
                request.userId = userPreferencesRepository.userPreferencesFlow.first().userId
                request.postId = postId
                request.parentId = parentId
                // The same addComment call serves replies; parentId set above is the only field
                // that distinguishes a reply from a top-level comment here.
                val response = discussionsRepository.addComment(request)
                _addReplyResult.postValue(Event(response))
            } catch (e: Exception) {
                _addReplyResult.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }
}
