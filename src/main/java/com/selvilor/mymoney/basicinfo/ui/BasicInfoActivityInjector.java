/*
 * Contract a generated component implements to inject a BasicInfoActivity's fields.
 */
package com.selvilor.mymoney.basicinfo.ui;

public interface BasicInfoActivityInjector {
	void injectBasicInfoActivity(BasicInfoActivity basicInfoActivity);
}
