/*
 * Injects the engagement activity once it has a context. A listener registered in the constructor
 * calls inject, which takes the generated component from this object and passes the activity to
 * InstagramEngagementActivityInjector.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InstagramEngagementActivity extends BaseActivity {
  private boolean injected24 = false;

  /**
   * Package-private, so only subclasses in this package can extend it. Registering here lets the
   * callback fire once a context becomes available.
   */
  Hilt_InstagramEngagementActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      @SuppressWarnings("VisibleForTests")
      public void onContextAvailable(Context context) {
        Hilt_InstagramEngagementActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns later calls into no-ops, so injection happens at most once.
    if (!injected24) {
      injected24 = true;
      ((InstagramEngagementActivityInjector) ((GeneratedComponentManager) UnsafeCasts.<Hilt_InstagramEngagementActivity>unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<InstagramEngagementActivity>unsafeCast(this));
    }
  }
}
