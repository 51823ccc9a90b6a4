/*
 * Wraps each discussion endpoint of DiscussionApi in a suspend function that runs the request
 * inside safeApiCall, inherited from BaseDataSource, and returns its Resource-wrapped
 * BaseResponse. Every method passes the caller's ids, page numbers, sort strings or bodies
 * through, and some add fixed literal arguments. Only getUserPosts uses the preferences
 * repository, to read the current user id. The class keeps no state between calls, so the methods
 * can be called in any order.
 */
package app.discussion

import app.data.Resource
import app.network.BaseDataSource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.AddCommentRequest
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import com.selvilor.mymoney.network.auth.uploadPost.RepliesItem
import com.selvilor.mymoney.network.auth.uploadPost.UpdatePostSettingRequest
import kotlinx.coroutines.flow.first

class DiscussionsRemoteDataSource(
    private val discussionsApi: DiscussionApi,
    private val userPreferencesRepository: UserPreferencesRepository
) : BaseDataSource() {
    suspend fun getUserPosts(pageId: Int): Resource<BaseResponse<DiscussionItem>> {
        return safeApiCall {
            // first() suspends until the preferences flow emits and takes that value, so the user
            // id is read fresh on every call rather than cached. It runs inside the safeApiCall
            // block, as part of the request.
            val userUid = userPreferencesRepository.userPreferencesFlow.first().userId
            discussionsApi.fetchPosts(
                102,
                0,
                pageId,
                userUid
            )
        }
    }

    suspend fun getComments(
        postId: Int,
        pageId: Int,
        sort: String
    ): Resource<BaseResponse<CommentsItem>> {
        return safeApiCall {
            discussionsApi.fetchNestedComments(
                102,
                postId,
                pageId,
                sort
            )
        }
    }

    /**
     * Unlike the other lookups, this post id is a String and no fixed arguments are added.
     */
    suspend fun getParticularPost(postId: String): Resource<BaseResponse<DiscussionItem>> {
        return safeApiCall { discussionsApi.fetchPostById(postId) }
    }

    suspend fun fetchReplies(
        commentId: Int,
        pageId: Int
    ): Resource<BaseResponse<RepliesItem>> {
        return safeApiCall {
            // Only the comment id and page vary here. The 102, 0 and 100 are sent unchanged on
            // every call.
            discussionsApi.fetchResponses(
                102,
                commentId,
                pageId,
                0,
                100
            )
        }
    }

    suspend fun addComment(body: AddCommentRequest): Resource<BaseResponse<Any>> {
        return safeApiCall { discussionsApi.addComment(body) }
    }

    /**
     * This goes to updateResponse, not to a delete endpoint. Whatever is removed depends on the
     * body sent with requestId.
     */
    suspend fun deleteCommentOrReply(
        requestId: Int,
        body: UpdatePostSettingRequest
    ): Resource<BaseResponse<Any>> {
        return safeApiCall { discussionsApi.updateResponse(requestId, body) }
    }

    suspend fun fetchDiscussionsList(
        pageId: Int,
        adminId: Int,
        sort: String
    ): Resource<BaseResponse<DiscussionItem>> {
        return safeApiCall {
            // The page, admin id and sort come from the caller. "0" and "1" are fixed strings, so
            // every page is requested with the same filter values.
            discussionsApi.fetchFilteredPosts(
                102,
                pageId,
                adminId,
                "0",
                "1",
                sort
            )
        }
    }

    suspend fun getSinglePostComment(
        postId: Int,
        commentId: Int
    ): Resource<BaseResponse<CommentsItem>> {
        return safeApiCall {
            discussionsApi.fetchNestedCommentById(
                102,
                postId,
                commentId
            )
        }
    }

    suspend fun updatePost(
        postId: Int,
        body: UpdatePostSettingRequest
    ): Resource<BaseResponse<Any>> {
        return safeApiCall { discussionsApi.updatePost(postId, body) }
    }

    suspend fun blockUserWithPostId(postId: Int): Resource<BaseResponse<Any>> {
        return safeApiCall { discussionsApi.banUserFromPost(postId) }
    }

    /**
     * Mirrors blockUserWithPostId but is keyed by a response id, through its own ban endpoint.
     */
    suspend fun blockUserWithResponseId(responseId: Int): Resource<BaseResponse<Any>> {
        return safeApiCall { discussionsApi.banUserFromResponse(responseId) }
    }
}
