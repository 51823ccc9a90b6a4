/*
 * Creates the notification settings API client from a Retrofit instance passed in by the caller.
 */
package notification.settings

import retrofit2.Retrofit

class NotificationSettingsModule {

    /**
     * Provide NotificationSettingsApi instance
     */
    fun provideNotificationSettingsApi(retrofit: Retrofit): NotificationSettingsApi {
        return retrofit.create(NotificationSettingsApi::class.java)
    }

}
