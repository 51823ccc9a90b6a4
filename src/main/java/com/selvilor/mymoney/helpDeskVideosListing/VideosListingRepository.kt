/*
 * Passes video-list requests straight to the remote data source, with no caching or change of the
 * result.
 */
package com.selvilor.mymoney.helpDeskVideosListing

class VideosListingRepository(private val videosListingRemoteDataSource: VideosListingRemoteDataSource) {

    suspend fun getVideosList(
            type: String,
            pageNo: Int,
            limit: Int
    ) = videosListingRemoteDataSource.getVideosList(type, pageNo, limit)

}
