/*
 * Fetches one page of help-desk videos of a given type from HelpDeskApi, wrapped in the base
 * class's safeApiCall.
 */
package com.selvilor.mymoney.helpDeskVideosListing

import app.network.BaseDataSource
import api.HelpDeskApi

class VideosListingRemoteDataSource(private val api: HelpDeskApi) : BaseDataSource() {

    suspend fun getVideosList(
            type: String,
            pageNo: Int,
            limit: Int
    ) = safeApiCall {
        api.getVideosList(type, pageNo, limit)
    }

}
