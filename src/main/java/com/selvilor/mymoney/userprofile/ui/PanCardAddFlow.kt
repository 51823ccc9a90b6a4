/*
 * Wraps an upstream flow of PancardResponse results, routing each collection through a
 * PanCardAddMapCollector before items reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse

class PanCardAddFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Resource<BaseResponse<PancardResponse>>>
) : kotlinx.coroutines.flow.Flow<Resource<BaseResponse<PancardResponse>>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>>) {

        // Nothing is caught here, so upstream errors and cancellation reach the caller.
        upstream.collect(PanCardAddMapCollector(collector))
    }
}
