package com.selvilor.mymoney.onboardingTour;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import e.b_2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialActivity extends BaseActivity {
  private boolean injected18 = false;
  
  Hilt_TutorialActivity() {
    // Registered in the constructor so injection runs as soon as a context becomes available.
    this.registerContextListener();
  }
  
  private void registerContextListener() {
    this.addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
  
  @Override
  protected void inject() {
    // The flag makes injection happen once, even if the listener and a direct call both arrive.
    if (!injected18) {
      injected18 = true;
      ((TutorialActivityInjector) ((c_2) UnsafeCasts.unsafeCast(this)).a()).inject((TutorialActivity) UnsafeCasts.unsafeCast(this));
    }
  }

}
