/*
 * Wraps two NotificationSettingsApi calls in the inherited safeApiCall, so each method returns a
 * Resource around a BaseResponse. The class holds no state of its own beyond the injected API.
 */
package app.data

import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationCenterResult
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import notification.settings.NotificationSettingsApi

class NotificationSettingsRemoteDataSource(
    private val notificationSettingsApi: NotificationSettingsApi
): BaseDataSource() {

    suspend fun getAllNotificationCategories(): Resource<BaseResponse<NotificationCenterResult>> = safeApiCall { notificationSettingsApi.getNotificationSubscriptionTypes() }

    /**
     * Sends the given model to optOutOfSubscriptions and returns the result typed as the same
     * model class.
     */
    suspend fun toggleWhatsappNotification(model : NotificationEnabledOrDisabledModel) : Resource<BaseResponse<NotificationEnabledOrDisabledModel>> = safeApiCall { notificationSettingsApi.optOutOfSubscriptions(model) }
}
