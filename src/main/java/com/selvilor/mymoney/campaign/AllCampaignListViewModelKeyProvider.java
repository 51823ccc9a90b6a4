package com.selvilor.mymoney.campaign;

import support.Preconditions;

import provider.Provider;

public final class AllCampaignListViewModelKeyProvider implements Provider {
  public static String getKey() {
    // The key is AllCampaignListViewModelName's string, passed through a not-null check.
    return Preconditions.checkNotNullReturn(AllCampaignListViewModelName.getName());
  }
}
