/*
 * Contract the generated component fulfils to inject a given InstagramEngagementActivity.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui;

public interface InstagramEngagementActivityInjector {
  void inject(InstagramEngagementActivity instagramEngagementActivity);
}
