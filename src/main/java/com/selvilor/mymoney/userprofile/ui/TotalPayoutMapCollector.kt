/*
 * Forwards each TotalPayoutResponse Resource to the downstream collector exactly as received, in
 * order, with no filtering.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse

class TotalPayoutMapCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<TotalPayoutResponse>>>
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<TotalPayoutResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<TotalPayoutResponse>>) {
        // Downstream exceptions propagate back into the upstream emitter.
        downstream.emit(value)
    }
}
