package repository

import app.data.NetworkBoundRepository
import app.network.CampaignApi
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.task.TaskList

/**
 * The task list of the task screen, fetched fresh on each call as a flow of Resource.
 */
class TaskRepository(private val api: CampaignApi) {

    fun getTaskList(groupId: Int) = object : NetworkBoundRepository<BaseResponse<TaskList>>() {
        override suspend fun fetchRemote() = api.fetchTaskList(groupId)
    }.asFlow()
}
