package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import callbacks.ContextReadyListener;

import internal.Casts;
import internal.ComponentHolder;

/**
 * Base for AddEditAccountDetailsActivity; injects once, when its context becomes available.
 */
public abstract class Hilt_AddEditAccountDetailsActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_AddEditAccountDetailsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextReadyListener() {
            @Override
            public void onContextReady(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The cast needs the concrete type to implement ComponentHolder; this class does not
        // declare it.
        if (!injected) {
            injected = true;
            ((AddEditAccountDetailsActivityInjector) ((ComponentHolder) Casts.unsafeCast(this)).generatedComponent()).inject((AddEditAccountDetailsActivity) Casts.unsafeCast(this));
        }
    }
}
