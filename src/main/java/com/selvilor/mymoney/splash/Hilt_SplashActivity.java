/*
 * Injects the splash activity once it gains a context. The constructor registers a listener whose
 * callback calls inject, which takes the generated component from this object and passes the
 * activity to SplashActivityInjector.
 */
package com.selvilor.mymoney.splash;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends BaseActivity {
  private boolean injected22 = false;

  Hilt_SplashActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      @SuppressWarnings("VisibleForTests")
      public void onContextAvailable(Context context) {
        Hilt_SplashActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Once the flag is set, later calls from the listener or elsewhere do nothing.
    if (!injected22) {
      injected22 = true;
      ((SplashActivityInjector) ((GeneratedComponentManager) UnsafeCasts.<Hilt_SplashActivity>unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }
}
