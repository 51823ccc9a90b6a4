/*
 * Base for EarningDashboardActivity that injects it through its Hilt component once the activity's
 * context becomes available, casting the component to EarningDashboardActivityInjector.
 */
package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EarningDashboardActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_EarningDashboardActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Added in the constructor so injection is driven by the context becoming available rather
        // than by a call in subclass code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The cast requires the concrete type to implement GeneratedComponentManager, which this class does
        // not declare.
        if (!injected) {
            // Set before injecting, so repeat calls from the listener or elsewhere have no effect.
            injected = true;
            ((EarningDashboardActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EarningDashboardActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
