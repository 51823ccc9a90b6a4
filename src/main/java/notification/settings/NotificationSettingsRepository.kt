/*
 * Forwards notification settings calls to the remote data source and returns its Resource-wrapped
 * responses unchanged.
 */
package notification.settings

import app.data.NotificationSettingsRemoteDataSource
import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationCenterResult
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel

class NotificationSettingsRepository(
    private val notificationSettingsRemoteDataSource: NotificationSettingsRemoteDataSource
) {

    suspend fun getSubscriptionTypes(): Resource<BaseResponse<NotificationCenterResult>> {
        return notificationSettingsRemoteDataSource.getAllNotificationCategories()
    }

    suspend fun updateSubscription(model: NotificationEnabledOrDisabledModel): Resource<BaseResponse<NotificationEnabledOrDisabledModel>> {
        // Every update, whatever the model holds, is sent through the data source's
        // toggleWhatsappNotification call.
        return notificationSettingsRemoteDataSource.toggleWhatsappNotification(model)
    }

}
