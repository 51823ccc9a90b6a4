/*
 * Receives pan-card fetch results and posts each one, wrapped in a new Event, to the view model's
 * _panCardFetchLiveData.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class PanCardEmitter constructor(viewModel: UserProfileViewModel) :
    FlowCollector<Resource<BaseResponse<PancardResponse>>> {
    private val viewModel: UserProfileViewModel
    init {
        this.viewModel = viewModel
    }

    override suspend fun emit(value: Resource<BaseResponse<PancardResponse>>) {
        // Values are posted whatever their state, with no filtering, and postValue allows a call
        // from any thread.
        viewModel._panCardFetchLiveData.postValue(Event(value))
    }
}
