/*
 * A static factory that returns the CampaignRepository built by a CampaignModule from the campaign
 * API and the remote data source. The result passes through a not-null precondition check before
 * it is returned.
 */
package app.provider;

import app.data.CampaignRemoteDataSource;
import app.network.CampaignApi;

import com.selvilor.mymoney.campaign.CampaignRepository;

import di.support.Preconditions;


public final class CampaignViewModelProvider {
  public static CampaignRepository provideCampaignViewModel(CampaignModule instance,
      CampaignApi campaignService, CampaignRemoteDataSource campaignRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideCampaignRepository(campaignService, campaignRemoteDataSource));
  }
}
