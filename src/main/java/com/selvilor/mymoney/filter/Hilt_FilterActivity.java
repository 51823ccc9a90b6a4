/*
 * Injects FilterActivity's dependencies once a context is available. The constructor adds a
 * listener whose callback runs inject; inject casts this activity's generated component to
 * FilterActivityInjector and hands it the activity, and the injected10 flag keeps that to one
 * time.
 */
package com.selvilor.mymoney.filter;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Connects a BaseActivity to a superclass that can give it access to the component.
 */
public abstract class Hilt_FilterActivity extends BaseActivity {
  private boolean injected10 = false;

  Hilt_FilterActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns repeat calls, from the listener or elsewhere, into no-ops after the first
    // injection.
    if (!injected10) {
      injected10 = true;
      FilterActivityInjector iInjector = ((FilterActivityInjector) ((GeneratedComponentManager)
          UnsafeCasts.unsafeCast(this)).generatedComponent());
      FilterActivity uncheckedFilterActivity = UnsafeCasts.unsafeCast(this);
      iInjector.injectFilterActivity(uncheckedFilterActivity);
    }
  }
}
