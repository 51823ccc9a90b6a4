/*
 * A static factory that asks a CampaignModule for the CampaignApi built from a Retrofit instance
 * and applies a not-null precondition check before returning it.
 */
package app.provider;

import app.network.CampaignApi;

import di.support.Preconditions;


import retrofit2.Retrofit;

public final class ApiServiceProvider {
  public static CampaignApi provideApiService(CampaignModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCampaignApi(retrofit));
  }
}
