/*
 * Injects the activity subclass once its context becomes available, through a listener that the
 * constructor registers. inject casts this to GeneratedComponentManager, takes its component and
 * casts that to the activity's injector interface.
 */
package com.selvilor.mymoney.campaign;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReferableCampaignDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ReferableCampaignDetailActivity() {
    super();
    // The listener is registered during construction, so it is in place before any context is
    // available to the activity.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }
    );
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag makes any call after the first a no-op.
      injected = true;
      ((ReferableCampaignDetailActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReferableCampaignDetailActivity((ReferableCampaignDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
