/*
 * Receives account-detail results and posts each one, wrapped in a new Event, to the view model's
 * _defaultDataLiveData.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.DefaultData
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class AccountDetailEmitter constructor(viewModel: UserProfileViewModel) :
    FlowCollector<Resource<BaseResponse<DefaultData>>> {
    private val viewModel: UserProfileViewModel
    init {
        this.viewModel = viewModel
    }
    override suspend fun emit(value: Resource<BaseResponse<DefaultData>>) {
        // postValue lets this run off the main thread, and a fresh Event per value keeps every
        // result separately consumable.
        viewModel._defaultDataLiveData.postValue(Event(value))
    }
}
