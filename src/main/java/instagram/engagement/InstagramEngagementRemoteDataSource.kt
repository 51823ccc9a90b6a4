/*
 * Wraps each InstagramEngagementApi request in BaseDataSource.safeApiCall, so every method returns
 * a Resource around the server's BaseResponse instead of a raw Retrofit Response. Images and
 * videos share InstagramImagesModel. Each has a first-page call that takes only userId and a
 * paginated variant that adds lastMediaId and limit.
 */
package instagram.engagement

import app.data.Resource
import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.instagramEngagement.InstaEngagementGraphModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramCampaignStatsModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramImagesModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel
import network.instagram.InstagramEngagementApi

class InstagramEngagementRemoteDataSource(private val api: InstagramEngagementApi):
    BaseDataSource() {
    /**
     * Takes no user id, so this layer names no user in the request.
     */
    suspend fun getInstaEngagementGraph(): Resource<BaseResponse<InstaEngagementGraphModel>> {
        return safeApiCall {
            api.getInstaEngagementGraph()
        }
    }

    suspend fun getInstaImages(userId: String): Resource<BaseResponse<InstagramImagesModel>> {
        return safeApiCall {
            api.getInstaImages(userId)
        }
    }

    /**
     * lastMediaId and limit are passed through unchanged, with no check here, so zero or negative
     * values reach the API as given.
     */
    suspend fun getInstaImagesPagination(
        userId: String,
        lastMediaId: Int,
        limit: Int
    ): Resource<BaseResponse<InstagramImagesModel>> {
        return safeApiCall {
            api.getInstaImagesPagination(userId, lastMediaId, limit)
        }
    }

    suspend fun getInstaVideos(userId: String): Resource<BaseResponse<InstagramImagesModel>> {
        return safeApiCall {
            api.getInstaVideos(userId)
        }
    }

    /**
     * Mirrors getInstaImagesPagination against the videos endpoint and returns the same model
     * type.
     */
    suspend fun getInstaVideosPagination(
        userId: String,
        lastMediaId: Int,
        limit: Int
    ): Resource<BaseResponse<InstagramImagesModel>> {
        return safeApiCall {
            api.getInstaVideosPagination(userId, lastMediaId, limit)
        }
    }

    suspend fun getInstagramCampaignStats(): Resource<BaseResponse<InstagramCampaignStatsModel>> {
        return safeApiCall {
            api.getInstagramCampaignStats()
        }
    }

    suspend fun getInstagramProfile(userId: String): Resource<BaseResponse<InstagramProfileModel>> {
        return safeApiCall {
            api.getInstagramProfile(userId)
        }
    }

}
