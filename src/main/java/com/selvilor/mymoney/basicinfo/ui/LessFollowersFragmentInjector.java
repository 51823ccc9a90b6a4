/*
 * Contract a generated component implements to inject a LessFollowersFragment's fields.
 */
package com.selvilor.mymoney.basicinfo.ui;

public interface LessFollowersFragmentInjector {
	void injectLessFollowersFragment(LessFollowersFragment lessFollowersFragment);
}
