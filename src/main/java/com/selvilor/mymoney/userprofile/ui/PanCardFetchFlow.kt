/*
 * Wraps an upstream flow of PancardResponse fetch results, routing each collection through a
 * PanCardFetchMapCollector to the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse

class PanCardFetchFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Resource<BaseResponse<PancardResponse>>>
) : kotlinx.coroutines.flow.Flow<Resource<BaseResponse<PancardResponse>>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>>) {

        // Returns only once upstream completes or fails.
        upstream.collect(PanCardFetchMapCollector(collector))
    }
}
