package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse
import event.Event

internal class TotalPayoutCollector(
    private val viewModel: UserProfileViewModel
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<TotalPayoutResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<TotalPayoutResponse>>) {
        // Overwrites totalPayoutState with a new Event per emission, so only the latest Resource
        // is held there.
        viewModel.totalPayoutState.value = Event(value)
    }
}
