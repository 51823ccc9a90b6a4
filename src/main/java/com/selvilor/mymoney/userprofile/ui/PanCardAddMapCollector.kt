/*
 * Forwards each upstream Resource to the downstream collector with no transformation, filtering or
 * buffering.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse

class PanCardAddMapCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>>
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<PancardResponse>>) {
        // Suspends until downstream accepts the value, so emission order is kept and upstream
        // waits on downstream.
        downstream.emit(value)
    }
}
