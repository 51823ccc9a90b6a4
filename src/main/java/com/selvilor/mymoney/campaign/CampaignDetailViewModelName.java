/*
 * Supplies the fixed class-name string that CampaignDetailViewModelKeyProvider returns as its key.
 */
package com.selvilor.mymoney.campaign;

public final class CampaignDetailViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaign.CampaignDetailViewModel";
  }
}
