/*
 * Wraps an upstream campaign payout-total flow so that each collection passes its values through a
 * PayoutTotalFlowCollector before they reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.AllCampaignTotalPayoutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayoutTotalFlow constructor(flow: Flow<Resource<out BaseResponse<AllCampaignTotalPayoutResponse?>?>>) :
    Flow<Resource<out BaseResponse<AllCampaignTotalPayoutResponse?>?>> {
    private val flow: Flow<Resource<out BaseResponse<AllCampaignTotalPayoutResponse?>?>>

    override suspend fun collect(collector: FlowCollector<Resource<out BaseResponse<AllCampaignTotalPayoutResponse?>?>>) {
        // Every collect call builds a new wrapper and collects the upstream again, so a cold
        // upstream runs once for each collector, repeating its work each time.
        flow.collect(PayoutTotalFlowCollector(collector))
    }

    init {
        this.flow = flow
    }
}
