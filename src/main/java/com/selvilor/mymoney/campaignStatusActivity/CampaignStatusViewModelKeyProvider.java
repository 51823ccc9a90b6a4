package com.selvilor.mymoney.campaignStatusActivity;

import support.Preconditions;

import provider.Provider;

public final class CampaignStatusViewModelKeyProvider implements Provider {
  public static String getKey() {
    // The key is CampaignStatusViewModelName's string, passed through a not-null check.
    return Preconditions.checkNotNullReturn(CampaignStatusViewModelName.getName());
  }
}
