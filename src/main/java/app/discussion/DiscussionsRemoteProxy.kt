/*
 * Passes each discussion request straight to DiscussionsRemoteDataSource and returns its Resource
 * unchanged. It adds no caching, retries or changes to the arguments. Every method keeps the data
 * source's name, parameter order and return type, so the two can be used the same way.
 */
package app.discussion

import app.data.Resource
import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.AddCommentRequest
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import com.selvilor.mymoney.network.auth.uploadPost.RepliesItem
import com.selvilor.mymoney.network.auth.uploadPost.UpdatePostSettingRequest

/**
 * One data source is fixed at construction, and every call goes through it.
 */
class DiscussionsRemoteProxy(
    private val discussionsRemoteDataSource: DiscussionsRemoteDataSource
) {
    suspend fun getUserPosts(pageId: Int): Resource<BaseResponse<DiscussionItem>> {
        return discussionsRemoteDataSource.getUserPosts(pageId)
    }

    suspend fun getComments(
        postId: Int,
        pageId: Int,
        sort: String
    ): Resource<BaseResponse<CommentsItem>> {
        return discussionsRemoteDataSource.getComments(postId, pageId, sort)
    }

    suspend fun getParticularPost(postId: String): Resource<BaseResponse<DiscussionItem>> {
        return discussionsRemoteDataSource.getParticularPost(postId)
    }

    /**
     * The id is handed on as the comment id whose replies are fetched, one page per call.
     */
    suspend fun fetchReplies(id: Int, pageId: Int): Resource<BaseResponse<RepliesItem>> {
        return discussionsRemoteDataSource.fetchReplies(id, pageId)
    }

    suspend fun addComment(body: AddCommentRequest): Resource<BaseResponse<Any>> {
        return discussionsRemoteDataSource.addComment(body)
    }

    /**
     * This forwards to the same update call. Whether anything is deleted rests on the body, not on
     * this method.
     */
    suspend fun deleteCommentOrReply(
        requestId: Int,
        body: UpdatePostSettingRequest
    ): Resource<BaseResponse<Any>> {
        return discussionsRemoteDataSource.deleteCommentOrReply(requestId, body)
    }

    suspend fun fetchDiscussionsList(
        pageId: Int,
        adminId: Int,
        sort: String
    ): Resource<BaseResponse<DiscussionItem>> {
        return discussionsRemoteDataSource.fetchDiscussionsList(pageId, adminId, sort)
    }

    suspend fun getSinglePostComment(
        postId: Int,
        commentId: Int
    ): Resource<BaseResponse<CommentsItem>> {
        return discussionsRemoteDataSource.getSinglePostComment(postId, commentId)
    }

    suspend fun updatePost(
        postId: Int,
        body: UpdatePostSettingRequest
    ): Resource<BaseResponse<Any>> {
        return discussionsRemoteDataSource.updatePost(postId, body)
    }

    /**
     * Both block methods take a single id. Using a post id or a response id picks which ban
     * endpoint the data source calls.
     */
    suspend fun blockUserWithPostId(postId: Int): Resource<BaseResponse<Any>> {
        return discussionsRemoteDataSource.blockUserWithPostId(postId)
    }

    suspend fun blockUserWithResponseId(responseId: Int): Resource<BaseResponse<Any>> {
        return discussionsRemoteDataSource.blockUserWithResponseId(responseId)
    }
}
