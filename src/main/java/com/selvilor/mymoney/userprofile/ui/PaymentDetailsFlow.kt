/*
 * Wraps an upstream payment-details flow so that each collection passes its values through a
 * PaymentDetailsFlowCollector before they reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.GetAllPaymentDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentDetailsFlow constructor(flow: Flow<Resource<out BaseResponse<GetAllPaymentDetails?>?>>) :
    Flow<Resource<out BaseResponse<GetAllPaymentDetails?>?>> {

    private val flow: Flow<Resource<out BaseResponse<GetAllPaymentDetails?>?>>

    override suspend fun collect(collector: FlowCollector<Resource<out BaseResponse<GetAllPaymentDetails?>?>>) {
        // Every collect call builds a new wrapper and collects the upstream again, so a cold
        // upstream runs once for each collector.
        flow.collect(PaymentDetailsFlowCollector(collector))
    }

    init {
        this.flow = flow
    }
}
