/*
 * Declares the entry point through which an AllCampaignListFragment instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface AllCampaignListFragmentInjector {
  void injectAllCampaignListFragment(AllCampaignListFragment fragment);
}
