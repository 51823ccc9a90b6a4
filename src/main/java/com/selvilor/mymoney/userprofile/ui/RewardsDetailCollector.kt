/*
 * Wraps each UserDetailResult Resource in a new Event and writes it into the view model's
 * _userDetailLiveData, so the latest emission replaces the held value.
 */
package com.selvilor.mymoney.userprofile.ui

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import event.Event

internal class RewardsDetailCollector(
    private val viewModel: UserProfileViewModel
) : kotlinx.coroutines.flow.FlowCollector<Resource<BaseResponse<UserDetailResult>>> {

    override suspend fun emit(value: Resource<BaseResponse<UserDetailResult>>) {
        viewModel._userDetailLiveData.value = Event(value)
    }
}
