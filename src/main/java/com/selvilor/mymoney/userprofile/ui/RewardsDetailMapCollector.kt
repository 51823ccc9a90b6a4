/*
 * Hands each UserDetailResult Resource to the downstream collector unchanged, keeping order and
 * suspending until downstream has handled it.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult

class RewardsDetailMapCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserDetailResult>>>
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserDetailResult>>> {

    override suspend fun emit(value: Resource<BaseResponse<UserDetailResult>>) {
        downstream.emit(value)
    }
}
