package com.selvilor.mymoney.campaign;

import support.Preconditions;

import provider.Provider;

public final class PersonalCampaignListViewModelKeyProvider implements Provider {
  public static String getKey() {
    // The key is PersonalCampaignListViewModelName's string, passed through a not-null check.
    return Preconditions.checkNotNullReturn(PersonalCampaignListViewModelName.getName());
  }
}
