/*
 * Declares the entry point through which a CampaignDetailActivity instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface CampaignDetailActivityInjector {
  void injectCampaignDetailActivity(CampaignDetailActivity activity);
}
