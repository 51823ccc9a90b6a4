/*
 * Base for TutorialActivity that runs Hilt member injection once, as soon as the activity has a
 * context. The constructor registers a context-available listener that calls inject(). inject()
 * treats this activity as a GeneratedComponentManager and casts its component to
 * TutorialActivityInjector to fill TutorialActivity's fields.
 */
package com.selvilor.mymoney.onboardingTour;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialActivity extends BaseActivity {
  private boolean injected18 = false;
  
  Hilt_TutorialActivity() {
    this.registerContextListener();
  }
  
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  
  @Override
  protected void inject() {
    // The flag is set before injecting, so later calls from the listener or the base class do
    // nothing.
    if (!injected18) {
      injected18 = true;
      ((TutorialActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((TutorialActivity) UnsafeCasts.unsafeCast(this));
    }
  }

}
