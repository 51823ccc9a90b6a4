/*
 * Declares the entry point through which a ReferableCampaignDetailActivity instance gets its
 * dependencies injected.
 */
package com.selvilor.mymoney.campaign;

public interface ReferableCampaignDetailActivityInjector {
  void injectReferableCampaignDetailActivity(ReferableCampaignDetailActivity activity);
}
