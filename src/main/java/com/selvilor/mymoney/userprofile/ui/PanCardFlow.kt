/*
 * Wraps an upstream pan-card flow so that each collection passes its values through a
 * PanCardFlowCollector before they reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PanCardFlow constructor(flow: Flow<Resource<out BaseResponse<PancardResponse?>?>>) :
    Flow<Resource<out BaseResponse<PancardResponse?>?>> {
    private val flow: Flow<Resource<out BaseResponse<PancardResponse?>?>>

    override suspend fun collect(collector: FlowCollector<Resource<out BaseResponse<PancardResponse?>?>>) {
        // Every collect call builds a new wrapper and collects the upstream again, so a cold
        // upstream runs once per collector.
        flow.collect(PanCardFlowCollector(collector))
    }

    init {
        this.flow = flow
    }
}
