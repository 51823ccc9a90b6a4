/*
 * Fetches the remote config into LiveData as Event-wrapped Resources, and saves preference values
 * through UserPreferencesRepository, each save in its own viewModelScope coroutine.
 * fetchConfigData publishes a loading state at once, then runs the request on the IO dispatcher
 * and posts either the repository's Resource or an error built from a caught exception.
 */
package com.selvilor.mymoney.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.config.ConfigModel
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject

class SplashViewModel(
    private val respository: UserPreferencesRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {
    var configJson: JSONObject? = null
    /**
     * asLiveData collects the preferences flow only while the LiveData has active observers.
     */
    val configStatus = respository.userPreferencesFlow.asLiveData()

    private val mutableConfigResult = MutableLiveData<Event<Resource<BaseResponse<ConfigModel>>>>()
    val configResult: LiveData<Event<Resource<BaseResponse<ConfigModel>>>> get() = mutableConfigResult


    fun fetchConfigData() {
        // This uses value rather than postValue, so it must run on the main thread, and observers
        // get loading before any background result.
        mutableConfigResult.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val config = configRepository.getConfig()
                // postValue is needed here because this coroutine runs on the IO dispatcher, not
                // the main thread.
                mutableConfigResult.postValue(Event(config))
            } catch (e: Exception) {
                // Appending an empty string turns a null exception message into the text "null",
                // so the error message is never null.
                mutableConfigResult.postValue(Event(Resource.error(e.message + "", null)))
                Logger.d(e)
            }
        }
    }

    fun saveConfigData(configData: String) {
        viewModelScope.launch {
            respository.setConfigData(configData)
        }
    }

    fun setOnboardingCampaignTypeSelection(campaignType: String) {
        viewModelScope.launch {
            respository.saveUserPrefString(campaignType)
        }
    }

    fun setOnboardingInstaAddedFlag(added: Boolean) {
        viewModelScope.launch {
            respository.setBooleanPreference(added)
        }
    }

    fun updateInstalledVersion(version: Long) {
        viewModelScope.launch {
            respository.setAppVersion(version)
        }
    }
}
