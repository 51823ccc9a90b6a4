/*
 * Backs a post's comment screen by sending remote requests and publishing their results as
 * LiveData. Each action first sets its LiveData to a loading Resource on the calling thread. It
 * then runs the proxy call in viewModelScope on the IO dispatcher and posts either the returned
 * Resource or an error Resource, each wrapped in an Event. The mutable fields viewType,
 * parentCommentId and pinAction are read when a request is built, so callers must set them before
 * calling addComment or updatePostSetting. Both block actions report through the same
 * blockUserLiveData.
 */
package com.selvilor.mymoney.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.AddCommentRequest
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import com.selvilor.mymoney.network.auth.uploadPost.UpdatePostSettingRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository
import app.discussion.DiscussionsRemoteProxy
import app.data.Resource

class CommentsViewModel(
    private val discussionsRepository: DiscussionsRemoteProxy,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val _commentsList = MutableLiveData<Event<Resource<BaseResponse<CommentsItem>>>>()
    val commentsList: LiveData<Event<Resource<BaseResponse<CommentsItem>>>> = _commentsList

    private val _discussion = MutableLiveData<Event<Resource<BaseResponse<DiscussionItem>>>>()
    val discussionLive: LiveData<Event<Resource<BaseResponse<DiscussionItem>>>> = _discussion

    private val _addComment = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val addCommentResult: LiveData<Event<Resource<BaseResponse<Any>>>> = _addComment

    /**
     * asLiveData collects the preferences flow only while this LiveData has active observers.
     */
    val userLiveData: LiveData<UserPreferences> = userPreferencesRepository.userPreferencesFlow.asLiveData()

    private val _deleteReply = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val deleteReply: LiveData<Event<Resource<BaseResponse<Any>>>> = _deleteReply

    //Block user
    private val _blockUser = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val blockUserLiveData: LiveData<Event<Resource<BaseResponse<Any>>>> = _blockUser


    //Update post
    private val _updatePost = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val updatePost: LiveData<Event<Resource<BaseResponse<Any>>>> = _updatePost


    /**
     * Sent as groupId by addComment.
     */
    var viewType: Int? = 102
    /**
     * Sent as parentId by addComment.
     */
    var parentCommentId: Int? = 0
    /**
     * Copied from parentCommentId once, at construction, so it starts at 0 and does not follow
     * later changes to parentCommentId.
     */
    var postAuthorId: Int? = parentCommentId
    var discussion: DiscussionItem = DiscussionItem()
    var comments = arrayListOf<CommentsItem>()
    /**
     * Matched case-insensitively in updatePostSetting, so "PIN" and "pin" give the same request.
     */
    var pinAction: String = ""


    fun updatePostSetting(postId: Int) {
        // Uses value rather than postValue, so this must be called on the main thread; the
        // coroutine below switches to postValue because it runs on an IO thread.
        _updatePost.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {

                val updateSettings = UpdatePostSettingRequest()
                // Example: pinAction "delete" gives isActive 0 and isPinned 0, and "pin" gives 1
                // and 1. Any other string leaves both at the request's defaults.
                if (pinAction.equals("delete", true)) {
                    updateSettings.isActive = 0
                    updateSettings.isPinned = 0
                } else if (pinAction.equals("pin", true)) {
                    updateSettings.isActive = 1
                    updateSettings.isPinned = 1
                }
                // This is a separate if rather than an else-if, but the three strings are
                // distinct, so at most one branch runs.
                if (pinAction.equals("unpin", true)) {
                    updateSettings.isActive = 1
                    updateSettings.isPinned = 0
                }
                _updatePost.postValue(Event(discussionsRepository.updatePost(postId, updateSettings)))

            } catch (e: Exception) {
                // String concatenation turns a null message into the text "null", so the error
                // Resource always carries a non-null string.
                _updatePost.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }

    fun addComment(content: String, postId: Int) {
        _addComment.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val addComment = AddCommentRequest()
                addComment.content = content
                addComment.groupId = viewType
                addComment.isAnnon = 0
                // first() suspends until the preferences flow emits once and reads the userId at
                // that moment.
                addComment.userId = userPreferencesRepository.userPreferencesFlow.first().userId
                addComment.postId = postId
                // With the default of 0, a comment is sent with parentId 0 unless the screen has
                // set parentCommentId.
                addComment.parentId = parentCommentId

                _addComment.postValue(Event(discussionsRepository.addComment(addComment)))
            } catch (e: Exception) {
                _addComment.postValue(Event(Resource.error("" + e.message, null)))
                e.printStackTrace()
            }
        }
    }

    fun blockUserWithPostId(id: Int) {
        _blockUser.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Shares _blockUser with blockUserWithResponseId, so an observer sees the latest
                // result of either call and cannot tell which call produced it.
                _blockUser.postValue(Event(discussionsRepository.blockUserWithPostId(id)))
            } catch (ex: Exception) {
                _blockUser.postValue(Event(Resource.error("" + ex.message, null)))
                Logger.d(ex)
            }
        }
    }

    fun blockUserWithResponseId(id: Int) {
        _blockUser.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _blockUser.postValue(Event(discussionsRepository.blockUserWithResponseId(id)))
            } catch (ex: Exception) {
                _blockUser.postValue(Event(Resource.error("" + ex.message, null)))
                Logger.d(ex)
            }
        }
    }

    fun deleteCommentReply(commentId: Int) {
        _deleteReply.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A delete reuses the post-settings request with only isActive set to 0; isPinned
                // keeps its default.
                val deleteCommentReq = UpdatePostSettingRequest()
                deleteCommentReq.isActive = 0
                _deleteReply.postValue(Event(discussionsRepository.deleteCommentOrReply(commentId, deleteCommentReq)))
            } catch (e: Exception) {
                _deleteReply.postValue(Event(Resource.error("" + e.message, null)))
                Logger.d(e)
            }
        }
    }

    /**
     * postId is a String here, while the add, update and delete actions take an Int.
     */
    fun fetchCommentsList(offset: Int, limit: Int, postId: String) {
        _commentsList.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If calls overlap, the last result posted wins, and postValue may drop a value
                // that was replaced before the main thread delivered it.
                _commentsList.postValue(Event(discussionsRepository.getComments(offset, limit, postId)))
            } catch (ex: Exception) {
                _commentsList.postValue(Event(Resource.error("" + ex.message, null)))
                ex.printStackTrace()
            }
        }
    }

    fun getParticularPost(postId: String) {
        _discussion.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result goes only to _discussion; the discussion field is not updated here.
                _discussion.postValue(Event(discussionsRepository.getParticularPost(postId)))
            } catch (ex: Exception) {
                _discussion.postValue(Event(Resource.error("" + ex.message, null)))
                ex.printStackTrace()
            }
        }
    }

}
