/*
 * Gives callers the Instagram engagement operations by delegating each method one-for-one to
 * InstagramEngagementRemoteDataSource. No caching, mapping or error handling happens here. The
 * Resource built by safeApiCall in the data source is returned unchanged, so success and failure
 * states reach the caller exactly as the data source produced them.
 */
package instagram.engagement

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.instagramEngagement.InstaEngagementGraphModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramCampaignStatsModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramImagesModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel

class InstagramEngagementRepository(private val instagramEngagementRemoteDataSource: InstagramEngagementRemoteDataSource) {
    suspend fun getInstaEngagementGraph(): Resource<BaseResponse<InstaEngagementGraphModel>> {
        return instagramEngagementRemoteDataSource.getInstaEngagementGraph()
    }

    suspend fun getInstaImages(userId: String): Resource<BaseResponse<InstagramImagesModel>> {
        return instagramEngagementRemoteDataSource.getInstaImages(userId)
    }

    /**
     * Arguments keep the data source's order: userId, then lastMediaId, then limit.
     */
    suspend fun getInstaImagesPagination(
        userId: String,
        lastMediaId: Int,
        limit: Int
    ): Resource<BaseResponse<InstagramImagesModel>> {
        return instagramEngagementRemoteDataSource.getInstaImagesPagination(userId, lastMediaId, limit)
    }

    suspend fun getInstaVideos(userId: String): Resource<BaseResponse<InstagramImagesModel>> {
        return instagramEngagementRemoteDataSource.getInstaVideos(userId)
    }

    /**
     * Same pass-through as the image pagination, but for videos.
     */
    suspend fun getInstaVideosPagination(
        userId: String,
        lastMediaId: Int,
        limit: Int
    ): Resource<BaseResponse<InstagramImagesModel>> {
        return instagramEngagementRemoteDataSource.getInstaVideosPagination(userId, lastMediaId, limit)
    }

    /**
     * Like getInstaEngagementGraph, this takes no user id.
     */
    suspend fun getInstagramCampaignStats(): Resource<BaseResponse<InstagramCampaignStatsModel>> {
        return instagramEngagementRemoteDataSource.getInstagramCampaignStats()
    }

    /**
     * Returns profile data as InstagramProfileModel, which is separate from the media models.
     */
    suspend fun getInstagramProfile(userId: String): Resource<BaseResponse<InstagramProfileModel>> {
        return instagramEngagementRemoteDataSource.getInstagramProfile(userId)
    }
}
