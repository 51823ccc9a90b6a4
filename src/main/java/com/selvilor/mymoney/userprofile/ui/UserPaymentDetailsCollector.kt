package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel
import event.Event

internal class UserPaymentDetailsCollector(
    private val viewModel: UserProfileViewModel
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserPaymentDetailsModel>>> {

    override suspend fun emit(value: Resource<BaseResponse<UserPaymentDetailsModel>>) {
        // Every Resource from the flow, whatever its state, lands in _userPaymentDetailsLiveData
        // wrapped in its own Event.
        viewModel._userPaymentDetailsLiveData.value = Event(value)
    }
}
