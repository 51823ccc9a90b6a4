package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import event.Event

internal class PaymentModeListCollector(
    private val viewModel: UserProfileViewModel
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PaymentModeListModal>>> {

    override suspend fun emit(value: Resource<BaseResponse<PaymentModeListModal>>) {
        // Each emission replaces _paymentModeListLiveData's value, with a new Event wrapper created
        // for every value.
        viewModel._paymentModeListLiveData.value = Event(value)
    }
}
