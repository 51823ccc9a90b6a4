/*
 * Declares Retrofit endpoints for reading and changing a user account, linking an email and opting
 * out of subscriptions. Each suspend method returns a Retrofit Response, so HTTP error statuses
 * arrive as a Response to inspect rather than as thrown exceptions.
 */
package network.account

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.BasicInfoRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserAccountApi {
    @GET("v1/users/{userId}")
    suspend fun getUserDetail(
        @Path("userId") id: String,
    ): Response<BaseResponse<UserDetailResult>>

    /**
     * Updates go to the v2 path while getUserDetail reads from v1; fn is a non-null Int, so it is
     * always appended to the query.
     */
    @PUT("v2/users/{userId}")
    suspend fun updateUserDetail(
        @Path("userId") id: String,
        @Body user: BasicInfoRequest,
        @Query("fn") fn: Int,
    ): Response<BaseResponse<UserDetailResult>>

    @POST("v1/users/link/email/")
    suspend fun linkEmail(
        @Body user: BasicInfoRequest,
    ): Response<BaseSuccessResponse>

    @POST("subscriptions/opt-out")
    suspend fun optOutOfSubscriptions(
        @Body model: NotificationEnabledOrDisabledModel,
    ): Response<BaseResponse<NotificationEnabledOrDisabledModel>>

}
