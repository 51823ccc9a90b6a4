package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class PanCardResponseEmitter constructor(viewModel: UserProfileViewModel) :
    FlowCollector<Resource<BaseResponse<PancardResponse>>> {
    private val viewModel: UserProfileViewModel
    init {
        this.viewModel = viewModel
    }

    /**
     * Every update result, loading and error included, is wrapped in a new Event and posted to
     * _panCardUpdateLiveData unfiltered.
     */
    override suspend fun emit(value: Resource<BaseResponse<PancardResponse>>) {
        viewModel._panCardUpdateLiveData.postValue(Event(value))
    }
}
