package api

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.videosListing.VideosListingItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The help-desk videos of one collection, written from VideosListingRemoteDataSource's call: the
 * collection id, then the first and last item positions of the page.
 */
interface HelpDeskApi {
    @GET("v1/collections/{collectionId}/items/")
    suspend fun getVideosList(
        @Path("collectionId") type: String,
        @Query("start") pageNo: Int,
        @Query("end") limit: Int
    ): Response<BaseResponse<VideosListingItem>>
}
