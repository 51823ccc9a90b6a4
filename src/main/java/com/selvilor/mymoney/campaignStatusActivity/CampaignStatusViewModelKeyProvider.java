/*
 * Serves the CampaignStatusViewModel class-name string as a key, both statically and through
 * Provider.get, after passing it through Preconditions.
 */
package com.selvilor.mymoney.campaignStatusActivity;

import di.support.Preconditions;

import javax.inject.Provider;

public final class CampaignStatusViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullReturn(CampaignStatusViewModelName.getName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
