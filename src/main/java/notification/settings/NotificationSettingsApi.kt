/*
 * Declares the Retrofit endpoints for notification settings: a GET that lists subscription types
 * and a POST that sends an opt-out body and gets the same model type back. Returning Response lets
 * callers check non-success HTTP codes without catching an exception.
 */
package notification.settings

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationCenterResult
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationSettingsApi {

    @GET("subscriptions/notification/subscription_types")
    suspend fun getNotificationSubscriptionTypes(): Response<BaseResponse<NotificationCenterResult>>

    @POST("subscriptions/opt-out")
    suspend fun optOutOfSubscriptions(
        @Body body: NotificationEnabledOrDisabledModel
    ): Response<BaseResponse<NotificationEnabledOrDisabledModel>>

}
