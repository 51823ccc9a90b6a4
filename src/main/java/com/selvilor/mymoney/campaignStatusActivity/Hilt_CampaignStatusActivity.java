/*
 * Injects a CampaignStatusActivity at most once: the constructor registers a listener that calls
 * inject when the activity's context becomes available. inject then casts the activity to its
 * component manager and the component to CampaignStatusActivityInjector.
 */
package com.selvilor.mymoney.campaignStatusActivity;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_CampaignStatusActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CampaignStatusActivity() {
    _registerOverrideContextWrapper();
  }

  private void _registerOverrideContextWrapper() {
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
          // Set before the component call, so any later inject call, from the listener or a
          // subclass, does nothing.
          injected = true;
          ((CampaignStatusActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCampaignStatusActivity((CampaignStatusActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
  }
}
