package api

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.CampaignItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Searches the campaigns open to the user. start and end are the 1-based range of results asked
 * for; keyword is matched against campaign and brand names.
 */
interface SearchApi {
    @GET("rewards/v3/campaigns/search/")
    suspend fun fetchForYouCampaignList(
        @Query("start") start: Int,
        @Query("end") end: Int,
        @Query("keyword") keyword: String
    ): Response<BaseResponse<CampaignItem>>
}
