/*
 * Contract a generated component implements to inject a BasicInfoFragment's fields.
 */
package com.selvilor.mymoney.basicinfo.ui;

public interface BasicInfoFragmentInjector {
	void injectBasicInfoFragment(BasicInfoFragment basicInfoFragment);
}
