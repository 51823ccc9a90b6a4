/*
 * Declares the entry point through which a CampaignStatusActivity instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaignStatusActivity;

public interface CampaignStatusActivityInjector {
  void injectCampaignStatusActivity(CampaignStatusActivity activity);
}
