/*
 * Wraps an upstream referral-code flow so that each collection passes its values through a
 * ReferralCodeFlowCollector before they reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReferralCodeFlow constructor(flow: Flow<Resource<out BaseResponse<ReferralCodeResult?>?>>) :
    Flow<Resource<out BaseResponse<ReferralCodeResult?>?>> {

    private val flow: Flow<Resource<out BaseResponse<ReferralCodeResult?>?>>

    override suspend fun collect(collector: FlowCollector<Resource<out BaseResponse<ReferralCodeResult?>?>>) {
        // Every collect call builds a new wrapper and collects the upstream again, so a cold
        // upstream runs once per collector.
        flow.collect(ReferralCodeFlowCollector(collector))
    }

    init {
        this.flow = flow
    }
}
