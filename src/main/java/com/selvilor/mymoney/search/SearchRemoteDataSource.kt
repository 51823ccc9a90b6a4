/*
 * Calls SearchApi for one range of campaigns matching a keyword, wrapped in BaseDataSource's
 * safeApiCall.
 */
package com.selvilor.mymoney.search

import app.network.BaseDataSource
import api.SearchApi
import javax.inject.Inject

class SearchRemoteDataSource @Inject constructor(
    private val searchApi: SearchApi
) : BaseDataSource() {
    suspend fun fetchForYouCampaignList(
        start: Int,
        end: Int,
        keyword: String
    ) = safeApiCall { searchApi.fetchForYouCampaignList(start, end, keyword) }
}
