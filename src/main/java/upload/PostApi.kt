package upload

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.UploadPostRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Creates a discussion post, written from UploadPostRemoteDataSource's call; the images go up
 * before this through UploadPostActivity's own upload URL.
 */
interface PostApi {
    @POST("v1/posts/")
    suspend fun uploadPost(@Body request: UploadPostRequest): Response<BaseResponse<Any>>
}
