/*
 * Receives referral-code results and posts each one, wrapped in a new Event, to the view model's
 * _referralCodeLiveData.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class ReferralCodeEmitter constructor(viewModel: UserProfileViewModel) :
    FlowCollector<Resource<BaseResponse<ReferralCodeResult>>> {

    private val viewModel: UserProfileViewModel

    init {
        this.viewModel = viewModel
    }

    override suspend fun emit(value: Resource<BaseResponse<ReferralCodeResult>>) {
        // Values are posted whatever their state, with no filtering, and postValue allows a call
        // from any thread.
        viewModel._referralCodeLiveData.postValue(Event(value))
    }
}
