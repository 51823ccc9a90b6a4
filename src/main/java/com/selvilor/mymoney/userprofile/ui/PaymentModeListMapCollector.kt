/*
 * Relays each PaymentModeListModal Resource to the downstream collector unchanged, acting as an
 * identity pass-through.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal

class PaymentModeListMapCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PaymentModeListModal>>>
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PaymentModeListModal>>> {

    override suspend fun emit(value: Resource<BaseResponse<PaymentModeListModal>>) {
        // Suspending here holds upstream until downstream finishes with the value.
        downstream.emit(value)
    }
}
