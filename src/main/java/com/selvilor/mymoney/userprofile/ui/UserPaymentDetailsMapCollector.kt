/*
 * Passes each UserPaymentDetailsModel Resource to the downstream collector unchanged and in order,
 * with no mapping, filtering or buffering of its own.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel

class UserPaymentDetailsMapCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserPaymentDetailsModel>>>
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserPaymentDetailsModel>>> {

    override suspend fun emit(value: Resource<BaseResponse<UserPaymentDetailsModel>>) {
        // Suspends until downstream has consumed the value.
        downstream.emit(value)
    }
}
