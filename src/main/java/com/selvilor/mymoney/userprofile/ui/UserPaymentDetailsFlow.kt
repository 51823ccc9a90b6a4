/*
 * Wraps an upstream flow of UserPaymentDetailsModel results, routing every collection through a
 * UserPaymentDetailsMapCollector before items reach the caller's collector.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel

class UserPaymentDetailsFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Resource<BaseResponse<UserPaymentDetailsModel>>>
) : kotlinx.coroutines.flow.Flow<Resource<BaseResponse<UserPaymentDetailsModel>>> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserPaymentDetailsModel>>>) {

        // A new map collector is made for each collect call, and upstream errors are not caught.
        upstream.collect(UserPaymentDetailsMapCollector(collector))
    }
}
