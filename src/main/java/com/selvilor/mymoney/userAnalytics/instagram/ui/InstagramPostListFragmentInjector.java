/*
 * Contract the generated component fulfils to inject a given InstagramPostListFragment.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui;

public interface InstagramPostListFragmentInjector {
  void inject(InstagramPostListFragment instagramPostListFragment);
}
