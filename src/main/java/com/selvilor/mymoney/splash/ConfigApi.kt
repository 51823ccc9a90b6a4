/*
 * Declares the Retrofit GET endpoint that returns the rewards config inside a BaseResponse
 * envelope.
 */
package com.selvilor.mymoney.splash

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.config.ConfigModel
import retrofit2.Response
import retrofit2.http.GET

interface ConfigApi {
    @GET("rewards/v3/config/")
    suspend fun fetchConfig(): Response<BaseResponse<ConfigModel>>
}
