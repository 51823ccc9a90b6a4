package com.selvilor.mymoney.base;

import analytics.AnalyticsTracker;

public final class BaseActivityFieldInjector {
  /**
   * This writes the field directly, so analyticsTracker must not be private in BaseActivity.
   */
  public static void injectAnalyticsTracker(BaseActivity activity, AnalyticsTracker analyticsTracker) {
    activity.analyticsTracker = analyticsTracker;
  }
}
