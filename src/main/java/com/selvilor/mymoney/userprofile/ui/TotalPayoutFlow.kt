/*
 * Wraps an upstream flow of TotalPayoutResponse results. Each collection goes through a
 * TotalPayoutMapCollector, which forwards items to the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse

class TotalPayoutFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Resource<BaseResponse<TotalPayoutResponse>>>
) : kotlinx.coroutines.flow.Flow<Resource<BaseResponse<TotalPayoutResponse>>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<TotalPayoutResponse>>>) {

        // Completes only when upstream completes.
        upstream.collect(TotalPayoutMapCollector(collector))
    }
}
