/*
 * Runs logout through the repository on a background coroutine and reports progress and outcome
 * through one LiveData of Resource. It also exposes stored user preferences as LiveData converted
 * from the repository flow.
 */
package com.selvilor.mymoney.profiledetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.profiledetail.ProfileDetailRepository
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository

class ProfileDetailFragmentViewModal(
    private val profileDetailRepository: ProfileDetailRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) :
    ViewModel() {

    private val mutableState = MutableLiveData<Resource<Any>>()

    val state: LiveData<Resource<Any>> = mutableState

    val userPreferences: LiveData<UserPreferences> =
        userPreferencesRepository.userPreferencesFlow.asLiveData()

    fun logOutUser() {
        // Set synchronously so observers see loading before the request starts; later results use
        // postValue because they arrive on the IO thread.
        mutableState.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val logoutData = profileDetailRepository.logoutUser()
                mutableState.postValue(logoutData)
            } catch (e: Exception) {
                // Any exception becomes an error resource carrying its message text; a null
                // message is concatenated as the string "null".
                mutableState.postValue(Resource.error("" + e.message, null))
                Logger.d(e)
            }
        }
    }


}
