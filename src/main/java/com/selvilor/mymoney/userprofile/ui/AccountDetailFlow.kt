/*
 * Wraps an upstream account-detail flow so that each collection passes its values through an
 * AccountDetailFlowCollector before they reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.DefaultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountDetailFlow constructor(flow: Flow<Resource<out BaseResponse<DefaultData?>?>>) :
    Flow<Resource<out BaseResponse<DefaultData?>?>> {
    private val flow: Flow<Resource<out BaseResponse<DefaultData?>?>>

    override suspend fun collect(collector: FlowCollector<Resource<out BaseResponse<DefaultData?>?>>) {
        // Every collect call builds a new wrapper and collects the upstream again, so a cold
        // upstream runs once per collector.
        flow.collect(AccountDetailFlowCollector(collector))
    }

    init {
        this.flow = flow
    }
}
