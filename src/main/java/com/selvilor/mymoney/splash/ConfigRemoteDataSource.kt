/*
 * Wraps the config request in the inherited safeApiCall, so callers get a Resource rather than a
 * raw Retrofit Response.
 */
package com.selvilor.mymoney.splash

import app.data.Resource
import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.config.ConfigModel

class ConfigRemoteDataSource(private val configApi: ConfigApi) : BaseDataSource() {
    suspend fun getConfigData(): Resource<BaseResponse<ConfigModel>> {
        return safeApiCall {
            configApi.fetchConfig()
        }
    }
}
