/*
 * A static factory that asks a CampaignModule for the CampaignRemoteDataSource built from a
 * CampaignApi and applies a not-null precondition check before returning it.
 */
package app.provider;

import app.data.CampaignRemoteDataSource;
import app.network.CampaignApi;

import di.support.Preconditions;


public final class ApiRepositoryProvider {
  public static CampaignRemoteDataSource provideRepository(CampaignModule instance,
      CampaignApi campaignApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCampaignRemoteDataSource(campaignApi));
  }
}
