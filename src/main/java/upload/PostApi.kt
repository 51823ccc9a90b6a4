package upload

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.UploadPostRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Creates a discussion post, written from UploadPostRemoteDataSource's call, on the groups API that
 * DiscussionApi lists and changes posts on; the images go up before this through
 * UploadPostActivity's own upload URL.
 */
interface PostApi {
    @POST("https://groups.example/api/v1/groups/post")
    suspend fun uploadPost(@Body request: UploadPostRequest): Response<BaseResponse<Any>>
}
