/*
 * Injects the analytics activity once it has a context. The constructor registers a listener that
 * calls inject, which asks this object for its generated component and hands the activity to
 * UserAnalyticsActivityInjector.
 */
package com.selvilor.mymoney.userAnalytics.analytics.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserAnalyticsActivity extends BaseActivity {
  private boolean injected23 = false;

  Hilt_UserAnalyticsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      @SuppressWarnings("VisibleForTests")
      public void onContextAvailable(Context context) {
        Hilt_UserAnalyticsActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected23) {
      // The flag is set before injecting. The checked cast that follows requires the runtime
      // object to implement GeneratedComponentManager.
      injected23 = true;
      ((UserAnalyticsActivityInjector) ((GeneratedComponentManager) UnsafeCasts.<Hilt_UserAnalyticsActivity>unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<UserAnalyticsActivity>unsafeCast(this));
    }
  }
}
