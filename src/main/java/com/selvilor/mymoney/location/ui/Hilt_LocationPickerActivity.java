/*
 * Injects LocationPickerActivity's dependencies as soon as its Context becomes available. The
 * constructor adds a listener that calls inject(), which casts the activity's component to
 * LocationPickerActivityInjector and passes the activity to it.
 */
package com.selvilor.mymoney.location.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LocationPickerActivity extends BaseActivity {
  Hilt_LocationPickerActivity() {
    super();
    registerContextListener();
  }

  private boolean injected = false;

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
    if (!injected) {
      // Marked first, so later calls return immediately and a failed injection stays unretried.
      injected = true;
      ((LocationPickerActivityInjector) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject((LocationPickerActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
