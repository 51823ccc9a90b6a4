/*
 * Injects DeeplinkActivity's dependencies as soon as the activity has a context. The constructor
 * registers a listener that calls inject, which obtains the component through
 * GeneratedComponentManager, casts it to DeeplinkActivityInjector and passes this activity; the
 * injected9 flag makes that happen once.
 */
package com.selvilor.mymoney.deeplink;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Connects a BaseActivity to a superclass that can give it access to the component.
 */
public abstract class Hilt_DeeplinkActivity extends BaseActivity {
  private boolean injected9 = false;

  Hilt_DeeplinkActivity() {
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
    // Checked and set first so that a second call, including one from the superclass, does not
    // inject the fields again.
    if (!injected9) {
      injected9 = true;
      DeeplinkActivityInjector iInjector = ((DeeplinkActivityInjector) ((GeneratedComponentManager)
          UnsafeCasts.unsafeCast(this)).generatedComponent());
      DeeplinkActivity uncheckedDeeplinkActivity = UnsafeCasts.unsafeCast(this);
      iInjector.injectDeeplinkActivity(uncheckedDeeplinkActivity);
    }
  }
}
