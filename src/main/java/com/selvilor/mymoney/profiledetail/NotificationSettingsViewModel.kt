/*
 * Loads and updates notification subscriptions through the repository on the IO dispatcher. Each
 * result is published as a Resource on its own LiveData, which the screen observes. Any exception
 * becomes an error Resource instead of crashing the coroutine. The work runs in viewModelScope, so
 * it is cancelled when the view model is cleared.
 */
package com.selvilor.mymoney.profiledetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationCenterResult
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import notification.settings.NotificationSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val repository: NotificationSettingsRepository
) : ViewModel() {
    /**
     * The private mutable copy is written only here; observers get the read-only LiveData below.
     */
    private val mutableNotificationSettings = MutableLiveData<Resource<BaseResponse<NotificationCenterResult>>>()
    val notificationSettings = mutableNotificationSettings as LiveData<Resource<BaseResponse<NotificationCenterResult>>>

    private val mutableToggleResult = MutableLiveData<Resource<BaseResponse<NotificationEnabledOrDisabledModel>>>()
    val toggleResult = mutableToggleResult as LiveData<Resource<BaseResponse<NotificationEnabledOrDisabledModel>>>

    fun loadNotificationSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                    // postValue is needed because this runs off the main thread; LiveData delivers
                    // the value on the main thread later.
                    mutableNotificationSettings.postValue(repository.getSubscriptionTypes())
            } catch (e: Exception){
                // The message is never null: when the exception has no message, the concatenation
                // produces the text "null".
                mutableNotificationSettings.postValue(
                    Resource.error("" + e.message, null))
                Logger.d(e)
            }
        }
    }

    fun toggleWhatsappNotification(isEnabled: Boolean) {
        // Posted before the request starts. Because postValue keeps only the latest pending value,
        // a very fast response can replace this loading state before observers ever see it.
        mutableToggleResult.postValue(Resource.loading(null))
        // The model is built on the calling thread before the coroutine starts, so isEnabled is
        // fixed when the toggle happens.
        val notification = NotificationEnabledOrDisabledModel(10, isEnabled)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                    mutableToggleResult.postValue(repository.updateSubscription(notification))
            } catch (e: Exception){
                mutableToggleResult.postValue(
                    Resource.error("" + e.message, null))
                Logger.d(e)
            }
        }
    }
}
