/*
 * Supplies the fixed class-name string that PersonalCampaignListViewModelKeyProvider returns as
 * its key.
 */
package com.selvilor.mymoney.campaign;

public final class PersonalCampaignListViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaign.PersonalCampaignListViewModel";
  }
}
