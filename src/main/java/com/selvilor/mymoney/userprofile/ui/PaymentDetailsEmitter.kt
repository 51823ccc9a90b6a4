/*
 * Receives payment-detail results and posts each one, wrapped in a new Event, to the view model's
 * _getAllPaymentDetailsLiveData.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.GetAllPaymentDetails
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class PaymentDetailsEmitter constructor(viewModel: UserProfileViewModel) :
    FlowCollector<Resource<BaseResponse<GetAllPaymentDetails>>> {

    private val viewModel: UserProfileViewModel

    init {
        this.viewModel = viewModel
    }

    override suspend fun emit(value: Resource<BaseResponse<GetAllPaymentDetails>>) {
        // Values are posted whatever their state, with no filtering, and postValue allows this to
        // run off the main thread.
        viewModel._getAllPaymentDetailsLiveData.postValue(Event(value))
    }
}
