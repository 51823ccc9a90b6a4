/*
 * Supplies the fixed class-name string that CampaignStatusViewModelKeyProvider returns as its key.
 */
package com.selvilor.mymoney.campaignStatusActivity;

public final class CampaignStatusViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaignStatusActivity.CampaignStatusViewModel";
  }
}
