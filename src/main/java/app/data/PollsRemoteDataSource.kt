/*
 * Forwards one poll read and three answer submissions to the injected PelneRen, each wrapped by
 * the inherited safeApiCall so every method yields a Resource around a BaseResponse. Date,
 * multiple-choice and single-choice answers each use their own request type and endpoint.
 */
package app.data

import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.polls.PollItem
import com.selvilor.mymoney.network.polls.PollsSaveDateRequest
import com.selvilor.mymoney.network.polls.PollsSaveMultipleChoiceRequest
import com.selvilor.mymoney.network.polls.PollsSaveSingleChoiceRequest
import pelneren.PelneRen

class PollsRemoteDataSource(
    private val pelneRen: PelneRen
): BaseDataSource() {

    /**
     * Passes the id together with a fixed second argument of 10 on every call.
     */
    suspend fun getPollItems(id: String): Resource<BaseResponse<PollItem>> = safeApiCall { pelneRen.getPollNotifications(id, 10) }

    /**
     * The response body is typed as Any, so no specific result shape is checked on the save calls.
     */
    suspend fun savePollDateItem(request : PollsSaveDateRequest) : Resource<BaseResponse<Any>> = safeApiCall { pelneRen.saveDateResponse(request) }

    suspend fun savePollMultipleItem(request : PollsSaveMultipleChoiceRequest) : Resource<BaseResponse<Any>> = safeApiCall { pelneRen.saveMultipleChoiceResponse(request) }

    suspend fun savePollSingleItem(request : PollsSaveSingleChoiceRequest) : Resource<BaseResponse<Any>> = safeApiCall { pelneRen.saveSingleChoiceResponse(request) }
}
