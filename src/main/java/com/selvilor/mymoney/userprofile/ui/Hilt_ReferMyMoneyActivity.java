/*
 * Base for ReferMyMoneyActivity that injects it through its Hilt component when the activity's
 * context becomes available, casting the component to ReferMyMoneyActivityInjector.
 */
package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReferMyMoneyActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_ReferMyMoneyActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection follows context availability without the
        // subclass calling inject.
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
            // Set before injecting, so only the first call reaches the component.
            injected = true;
            ((ReferMyMoneyActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ReferMyMoneyActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
