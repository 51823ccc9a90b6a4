/*
 * Declares the entry point through which a PersonalCampaignListFragment instance gets its
 * dependencies injected.
 */
package com.selvilor.mymoney.campaign;

public interface PersonalCampaignListFragmentInjector {
  void injectPersonalCampaignListFragment(PersonalCampaignListFragment fragment);
}
