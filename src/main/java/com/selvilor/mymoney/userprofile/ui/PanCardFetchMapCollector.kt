/*
 * Forwards every fetched Resource to the downstream collector as it is, keeping emission order.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse

class PanCardFetchMapCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>>
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<PancardResponse>>) {
        // Any exception thrown downstream propagates back up into the upstream flow.
        downstream.emit(value)
    }
}
