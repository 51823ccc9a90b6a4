/*
 * Supplies the fixed class-name string that AllCampaignListViewModelKeyProvider returns as its
 * key.
 */
package com.selvilor.mymoney.campaign;

public final class AllCampaignListViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaign.AllCampaignListViewModel";
  }
}
