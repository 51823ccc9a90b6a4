/*
 * Contract the generated component fulfils to inject a given UserAnalyticsActivity.
 */
package com.selvilor.mymoney.userAnalytics.analytics.ui;

public interface UserAnalyticsActivityInjector {
  void inject(UserAnalyticsActivity userAnalyticsActivity);
}
