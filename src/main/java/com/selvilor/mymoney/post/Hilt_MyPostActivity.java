/*
 * Base for MyPostActivity that injects its members once through MyPostActivityInjector. The
 * constructor registers a listener that calls inject() when the activity's context becomes
 * available. inject() casts this activity to a GeneratedComponentManager to get the component.
 */
package com.selvilor.mymoney.post;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyPostActivity extends BaseActivity {
  private boolean injected19 = false;
  
  Hilt_MyPostActivity() {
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
    // Because the flag is set first, repeated calls do nothing.
    if (!injected19) {
      injected19 = true;
      ((MyPostActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MyPostActivity) UnsafeCasts.unsafeCast(this));
    }
  }

}
