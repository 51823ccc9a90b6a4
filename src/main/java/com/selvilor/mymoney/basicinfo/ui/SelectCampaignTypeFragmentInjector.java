/*
 * Contract a generated component implements to inject a SelectCampaignTypeFragment's fields.
 */
package com.selvilor.mymoney.basicinfo.ui;

public interface SelectCampaignTypeFragmentInjector {
	void injectSelectCampaignTypeFragment(SelectCampaignTypeFragment selectCampaignTypeFragment);
}
