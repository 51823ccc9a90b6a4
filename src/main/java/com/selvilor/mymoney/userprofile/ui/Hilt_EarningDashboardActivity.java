package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import callbacks.ContextReadyListener;

import internal.Casts;
import internal.ComponentHolder;

/**
 * Base for EarningDashboardActivity; injection runs once, when the context is ready.
 */
public abstract class Hilt_EarningDashboardActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_EarningDashboardActivity() {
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
        // The cast requires the concrete type to implement ComponentHolder, which this class does
        // not declare.
        if (!injected) {
            injected = true;
            ((EarningDashboardActivityInjector) ((ComponentHolder) Casts.unsafeCast(this)).generatedComponent()).inject((EarningDashboardActivity) Casts.unsafeCast(this));
        }
    }
}
