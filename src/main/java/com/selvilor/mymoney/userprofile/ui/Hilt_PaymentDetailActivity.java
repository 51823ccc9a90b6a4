/*
 * Base for PaymentDetailActivity that injects it through its Hilt component when the activity's
 * context becomes available, casting the component to PaymentDetailActivityInjector.
 */
package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PaymentDetailActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_PaymentDetailActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered during construction so injection fires once the context is available, with no
        // subclass call needed.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The cast requires the concrete type to implement GeneratedComponentManager; this class does not
        // declare it.
        if (!injected) {
            // Set first, so every call after the first returns without injecting.
            injected = true;
            ((PaymentDetailActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PaymentDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
