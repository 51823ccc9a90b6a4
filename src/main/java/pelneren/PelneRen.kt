/*
 * Declares Retrofit suspend endpoints for fetching poll notifications and posting poll answers.
 * Each returns the raw Response so callers can check the HTTP status before reading the
 * BaseResponse body. The three save calls post to the same path with is_poll=1 fixed in it and
 * differ only in the request body type that Retrofit serialises.
 */
package pelneren

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.polls.PollItem
import com.selvilor.mymoney.network.polls.PollsSaveDateRequest
import com.selvilor.mymoney.network.polls.PollsSaveMultipleChoiceRequest
import com.selvilor.mymoney.network.polls.PollsSaveSingleChoiceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PelneRen {

    /**
     * Sends userId and size as the user_id and size query parameters.
     */
    @GET("inapp/product/notifs/")
    suspend fun getPollNotifications(
        @Query("user_id") userId: String,
        @Query("size") size: Int
    ): Response<BaseResponse<PollItem>>

    @POST("inapp/user/response/?is_poll=1")
    suspend fun saveMultipleChoiceResponse(
        @Body request: PollsSaveMultipleChoiceRequest
    ): Response<BaseResponse<Any>>

    @POST("inapp/user/response/?is_poll=1")
    suspend fun saveDateResponse(
        @Body request: PollsSaveDateRequest
    ): Response<BaseResponse<Any>>

    @POST("inapp/user/response/?is_poll=1")
    suspend fun saveSingleChoiceResponse(
        @Body request: PollsSaveSingleChoiceRequest
    ): Response<BaseResponse<Any>>
}
