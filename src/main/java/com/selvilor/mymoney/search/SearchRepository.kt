/*
 * Passes search requests for a campaign range straight through to SearchRemoteDataSource, adding
 * no logic of its own.
 */
package com.selvilor.mymoney.search

import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val searchRemoteDataSource: SearchRemoteDataSource
) {
    suspend fun fetchForYouCampaignList(
        start: Int,
        end: Int,
        keyword: String
    ) = searchRemoteDataSource.fetchForYouCampaignList(start, end, keyword)
}
