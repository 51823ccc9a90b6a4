/*
 * Base for UploadPostActivity that injects its members once via UploadPostActivityInjector. The
 * constructor registers a context-available listener that calls inject(). inject() reaches the
 * component by casting this activity to a GeneratedComponentManager.
 */
package com.selvilor.mymoney.post;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UploadPostActivity extends BaseActivity {
  private boolean injected20 = false;
  
  Hilt_UploadPostActivity() {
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
    if (!injected20) {
      injected20 = true;
      ((UploadPostActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((UploadPostActivity) UnsafeCasts.unsafeCast(this));
    }
  }

}
