/*
 * Contract a generated component implements to inject a CampaignTypeOnboardingVideoFragment's
 * fields.
 */
package com.selvilor.mymoney.basicinfo.ui;

public interface CampaignTypeOnboardingVideoFragmentInjector {
	void injectCampaignTypeOnboardingVideoFragment(CampaignTypeOnboardingVideoFragment campaignTypeOnboardingVideoFragment);
}
