/*
 * Wraps an upstream flow of PaymentModeListModal results, with a PaymentModeListMapCollector
 * sitting between upstream and the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal

class PaymentModeListFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Resource<BaseResponse<PaymentModeListModal>>>
) : kotlinx.coroutines.flow.Flow<Resource<BaseResponse<PaymentModeListModal>>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PaymentModeListModal>>>) {

        // Each collect call starts a fresh upstream collection.
        upstream.collect(PaymentModeListMapCollector(collector))
    }
}
