/*
 * Declares suspend Retrofit calls for the engagement screens. Each call returns the raw Response
 * around the shared BaseResponse envelope, so callers check the status and the body themselves.
 */
package network.instagram

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.instagramEngagement.InstaEngagementGraphModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramCampaignStatsModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramImagesModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Instagram insights of the signed-in user (the request headers name the user). The media
 * calls take the media type ("image" or "video", as InstagramEngagementViewModel passes it); the
 * paged ones continue after lastMediaId.
 */
interface InstagramEngagementApi {
    @GET("v1/instagram/engagement/graph/")
    suspend fun getInstaEngagementGraph(): Response<BaseResponse<InstaEngagementGraphModel>>

    /**
     * First page of media, filtered only by the media_type value.
     */
    @GET("v1/instagram/media/")
    suspend fun getInstaImages(@Query("media_type") mediaType: String): Response<BaseResponse<InstagramImagesModel>>

    /**
     * Next page: lastMediaId marks where the previous page ended, and limit caps how many items
     * come back.
     */
    @GET("v1/instagram/media/")
    suspend fun getInstaImagesPagination(
        @Query("media_type") mediaType: String,
        @Query("last_media_id") lastMediaId: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<InstagramImagesModel>>

    /**
     * Same route and reply type as getInstaImages; only the media_type the caller passes tells
     * images and videos apart.
     */
    @GET("v1/instagram/media/")
    suspend fun getInstaVideos(@Query("media_type") mediaType: String): Response<BaseResponse<InstagramImagesModel>>

    /**
     * Same request as getInstaImagesPagination under another name.
     */
    @GET("v1/instagram/media/")
    suspend fun getInstaVideosPagination(
        @Query("media_type") mediaType: String,
        @Query("last_media_id") lastMediaId: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<InstagramImagesModel>>

    @GET("v1/instagram/campaign/stats/")
    suspend fun getInstagramCampaignStats(): Response<BaseResponse<InstagramCampaignStatsModel>>

    /**
     * The only call here that puts the user in the path instead of leaving it to the headers.
     */
    @GET("v1/instagram/profile/{userId}")
    suspend fun getInstagramProfile(@Path("userId") userId: String): Response<BaseResponse<InstagramProfileModel>>
}
