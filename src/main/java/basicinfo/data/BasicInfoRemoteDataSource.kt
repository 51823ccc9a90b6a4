/*
 * Wraps the subscription opt-out call in BaseDataSource.safeApiCall, so callers receive a Resource
 * instead of a raw Retrofit Response.
 */
package basicinfo.data

import app.data.Resource
import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import network.account.UserAccountApi

class BasicInfoRemoteDataSource(private val basicInfoAp: UserAccountApi) : BaseDataSource() {

    /**
     * Sends the given model to optOutOfSubscriptions and expects the same model type back inside
     * the envelope.
     */
    suspend fun optWhatsapp(model: NotificationEnabledOrDisabledModel): Resource<BaseResponse<NotificationEnabledOrDisabledModel>> {
        return safeApiCall {
            basicInfoAp.optOutOfSubscriptions(model)

        }
    }
}
