/*
 * Wraps an upstream UserDetailResult flow, routing every collection through a
 * RewardsDetailMapCollector before items reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult

class RewardsDetailFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Resource<BaseResponse<UserDetailResult>>>
) : kotlinx.coroutines.flow.Flow<Resource<BaseResponse<UserDetailResult>>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserDetailResult>>>) {

        // Upstream exceptions and cancellation pass straight through to the caller.
        upstream.collect(RewardsDetailMapCollector(collector))
    }
}
