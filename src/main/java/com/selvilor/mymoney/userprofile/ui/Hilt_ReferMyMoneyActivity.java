package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import callbacks.ContextReadyListener;

import internal.Casts;
import internal.ComponentHolder;

/**
 * Base for ReferMyMoneyActivity; injection happens once, when the context becomes available.
 */
public abstract class Hilt_ReferMyMoneyActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_ReferMyMoneyActivity() {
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
        // The cast requires the concrete type to implement ComponentHolder; this class does not
        // declare it.
        if (!injected) {
            injected = true;
            ((ReferMyMoneyActivityInjector) ((ComponentHolder) Casts.unsafeCast(this)).generatedComponent()).inject((ReferMyMoneyActivity) Casts.unsafeCast(this));
        }
    }
}
