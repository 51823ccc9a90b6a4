package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import event.Event

internal class PanCardAddCollector(
    private val viewModel: UserProfileViewModel
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<PancardResponse>>) {
        // Writes to _panCardAddLiveData, not the fetch state, though both carry the same
        // PancardResponse type.
        viewModel._panCardAddLiveData.value = Event(value)
    }
}
