package com.selvilor.mymoney.userprofile.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import callbacks.ContextReadyListener;

import internal.Casts;
import internal.ComponentHolder;

/**
 * Base for PaymentDetailActivity; injection runs once, when the context becomes available.
 */
public abstract class Hilt_PaymentDetailActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_PaymentDetailActivity() {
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
            ((PaymentDetailActivityInjector) ((ComponentHolder) Casts.unsafeCast(this)).generatedComponent()).inject((PaymentDetailActivity) Casts.unsafeCast(this));
        }
    }
}
