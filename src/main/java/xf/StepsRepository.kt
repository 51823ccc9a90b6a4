package xf

import app.data.NetworkBoundRepository
import app.network.CampaignApi
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.task.StepsList

/**
 * The steps of one task for the steps listing, fetched fresh on each call as a flow of Resource.
 */
class StepsRepository(private val api: CampaignApi) {

    fun fetchSteps(taskId: Int) = object : NetworkBoundRepository<BaseResponse<StepsList>>() {
        override suspend fun fetchRemote() = api.fetchSteps(taskId)
    }.asFlow()
}
