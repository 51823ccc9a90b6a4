package app.polls

import app.data.PollsRemoteDataSource
import com.selvilor.mymoney.network.polls.PollsSaveDateRequest
import com.selvilor.mymoney.network.polls.PollsSaveMultipleChoiceRequest
import com.selvilor.mymoney.network.polls.PollsSaveSingleChoiceRequest

/**
 * The polls repository that UserProfileViewModel and PollsViewModel are built with. Each call goes
 * straight to the remote data source and returns its single Resource.
 */
class PollsRepository(private val remoteDataSource: PollsRemoteDataSource) {

    suspend fun getPollItem(id: String) = remoteDataSource.getPollItems(id)

    suspend fun saveDatePoll(request: PollsSaveDateRequest) = remoteDataSource.savePollDateItem(request)

    suspend fun saveMultiplePoll(request: PollsSaveMultipleChoiceRequest) = remoteDataSource.savePollMultipleItem(request)

    suspend fun saveSinglePoll(request: PollsSaveSingleChoiceRequest) = remoteDataSource.savePollSingleItem(request)
}
