package com.selvilor.mymoney.base;

import analytics.AnalyticsTracker;

public final class BaseActivityFieldInjector {
  /**
   * This writes the field directly, so analyticsManager must not be private in BaseActivity.
   */
  public static void injectAnalyticsTracker(BaseActivity activity, AnalyticsTracker analyticsTracker) {
    activity.analyticsManager = analyticsTracker;
  }
}
