package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.AllCampaignTotalPayoutResponse
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class PayoutTotalEmitter constructor(viewModel: UserProfileViewModel) :
    FlowCollector<Resource<BaseResponse<AllCampaignTotalPayoutResponse>>> {
    private val viewModel: UserProfileViewModel
    init {
        this.viewModel = viewModel
    }

    /**
     * Every payout result, loading and error included, gets a new Event and is posted to
     * _campaignPayoutLiveData with no filtering.
     */
    override suspend fun emit(value: Resource<BaseResponse<AllCampaignTotalPayoutResponse>>) {
        viewModel._campaignPayoutLiveData.postValue(Event(value))
    }
}
