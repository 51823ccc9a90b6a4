package app.discussion

import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.AddCommentRequest
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import com.selvilor.mymoney.network.auth.uploadPost.RepliesItem
import com.selvilor.mymoney.network.auth.uploadPost.UpdatePostSettingRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint carries an absolute URL, so Retrofit ignores the base URL for these calls.
 * Results come back as Response, so HTTP error statuses do not throw and callers must check the
 * status. "$skip" and "$limit" are escaped only for Kotlin string templates and are sent literally
 * as paging parameters. fetchFilteredPosts sends two "type" parameters, as type=a&type=b, and
 * excludes ids through "id[$nin]". Both ban calls share one endpoint and differ only by the
 * responseId or postId parameter. fetchNestedCommentById reuses the nested comments endpoint,
 * narrowed by id.
 */
interface DiscussionApi {


    /**
     * Fetches a page of posts of a group
     */
    @GET("https://groups.example/api/v1/groups/post")
    suspend fun fetchPosts(
        @Query("groupId") group_id: Int,
        @Query("\$skip") skip: Int,
        @Query("\$limit") limit: Int,
        @Query("userid") userId: String
    ): Response<BaseResponse<DiscussionItem>>

    /**
     * Fetches a page of responses to a post
     */
    @GET("https://groups.example/api/v1/groups/response")
    suspend fun fetchResponses(
        @Query("groupId") group_id: Int,
        @Query("postId") postId: Int,
        @Query("parentId") parentId: Int,
        @Query("\$skip") skip: Int,
        @Query("\$limit") limit: Int
    ): Response<BaseResponse<RepliesItem>>


    /**
     * Updates the settings of a response
     */
    @PATCH("https://groups.example/api/v1/groups/response/{responseId}")
    suspend fun updateResponse(
        @Path("responseId") responseId: Int,
        @Body request: UpdatePostSettingRequest
    ): Response<BaseResponse<Any>>


    /**
     * Fetches a page of nested comments of a post
     */
    @GET("https://groups.example/api/v1/groups/responsenested")
    suspend fun fetchNestedComments(
        @Query("groupId") group_id: Int,
        @Query("\$skip") skip: Int,
        @Query("\$limit") limit: Int,
        @Query("postId") postId: String
    ): Response<BaseResponse<CommentsItem>>

    /**
     * Updates the settings of a post
     */
    @PATCH("https://groups.example/api/v1/groups/post/{postId}")
    suspend fun updatePost(
        @Path("postId") postId: Int,
        @Body request: UpdatePostSettingRequest
    ): Response<BaseResponse<Any>>


    /**
     * Fetches a page of posts filtered by type, excluding the given ids
     */
    @GET("https://groups.example/api/v1/groups/post")
    suspend fun fetchFilteredPosts(
        @Query("groupId") group_id: Int,
        @Query("\$skip") skip: Int,
        @Query("\$limit") limit: Int,
        @Query("type") type: String,
        @Query("type") type1: String,
        @Query("id[\$nin]") excludeIds: String
    ): Response<BaseResponse<DiscussionItem>>


    /**
     * Bans the author of a response
     */
    @POST("https://groups.example/api/v1/groups/ban-user")
    suspend fun banUserFromResponse(
        @Query("responseId")responseId: Int
    ): Response<BaseResponse<Any>>


    /**
     * Fetches a single post by its id
     */
    @GET("https://groups.example/api/v1/groups/post/{postId}")
    suspend fun fetchPostById(
        @Path("postId") postId: String,
    ): Response<BaseResponse<DiscussionItem>>

    /**
     * Bans the author of a post
     */
    @POST("https://groups.example/api/v1/groups/ban-user")
    suspend fun banUserFromPost(
        @Query("postId")postId: Int
    ): Response<BaseResponse<Any>>

    /**
     * Posts a comment
     */
    @POST("https://groups.example/api/v1/groups/response")
    suspend fun addComment(
        @Body body: AddCommentRequest
    ): Response<BaseResponse<Any>>

    /**
     * Fetches a single nested comment by its id
     */
    @GET("https://groups.example/api/v1/groups/responsenested")
    suspend fun fetchNestedCommentById(
        @Query("groupId") group_id: Int,
        @Query("postId") postId: Int,
        @Query("id") id: Int,
    ): Response<BaseResponse<CommentsItem>>

}
