/*
 * Collects PanCard fetch results at the end of a flow: each Resource it receives is wrapped in a
 * new Event and assigned to the view model's state field, replacing the value held before.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import event.Event

internal class PanCardFetchCollector(
    private val viewModel: UserProfileViewModel
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<PancardResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<PancardResponse>>) {
        // Results go to _panCardFetchLiveData, kept apart from _panCardAddLiveData, which
        // PanCardAddCollector writes instead.
        viewModel._panCardFetchLiveData.value = Event(value)
    }
}
