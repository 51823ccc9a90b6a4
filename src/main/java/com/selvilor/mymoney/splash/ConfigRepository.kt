/*
 * Passes config requests straight through to the remote data source, with no caching or
 * transformation.
 */
package com.selvilor.mymoney.splash

class ConfigRepository(private val configRemoteDataSource: ConfigRemoteDataSource) {
    suspend fun getConfig() = configRemoteDataSource.getConfigData()
}
