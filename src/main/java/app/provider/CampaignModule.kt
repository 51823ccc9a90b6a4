/*
 * Builds the campaign networking chain. A Retrofit instance yields the CampaignApi, the api feeds
 * the remote data source, and the api and data source together go into the repository. Each method
 * needs the previous method's result, so they are called in that order.
 */
package app.provider

import app.data.CampaignRemoteDataSource
import app.network.CampaignApi
import com.selvilor.mymoney.campaign.CampaignRepository
import retrofit2.Retrofit

public class CampaignModule {
    public fun provideCampaignRemoteDataSource(campaignApi: CampaignApi): CampaignRemoteDataSource {
        return CampaignRemoteDataSource(campaignApi = campaignApi)
    }

    public fun provideCampaignRepository(
        campaignApi: CampaignApi,
        campaignRemoteDataSource: CampaignRemoteDataSource,
    ): CampaignRepository {
        return CampaignRepository(
            api = campaignApi,
            campaignRemoteDataSource = campaignRemoteDataSource,
        )
    }

    public fun provideCampaignApi(retrofit: Retrofit): CampaignApi {
        // Retrofit generates the implementation from the annotations on the CampaignApi interface.
        return retrofit.create(CampaignApi::class.java)
    }

    public constructor()
}
