/*
 * Base for AddEditAccountDetailsActivity that injects it through its Hilt component as soon as the
 * activity's context becomes available, casting the component to
 * AddEditAccountDetailsActivityInjector.
 */
package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddEditAccountDetailsActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_AddEditAccountDetailsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection is triggered by the context becoming
        // available, without subclass code having to call inject.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The cast needs the concrete type to implement GeneratedComponentManager; this class does not
        // declare it.
        if (!injected) {
            // Set before injecting, so any later call, from the listener or from elsewhere, does
            // nothing.
            injected = true;
            ((AddEditAccountDetailsActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AddEditAccountDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
