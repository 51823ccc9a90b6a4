package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse
import event.Event

internal class TotalPayoutCollector(
    private val viewModel: UserProfileViewModel
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<TotalPayoutResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<TotalPayoutResponse>>) {
        // Overwrites _totalPayoutLiveData with a new Event per emission, so only the latest Resource
        // is held there.
        viewModel._totalPayoutLiveData.value = Event(value)
    }
}
