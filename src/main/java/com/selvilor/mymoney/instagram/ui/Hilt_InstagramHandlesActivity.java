package com.selvilor.mymoney.instagram.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import contextaware.ContextReadyListener;

import hiltsupport.GeneratedComponent;
import hiltsupport.UnsafeCasts;

public abstract class Hilt_InstagramHandlesActivity extends BaseActivity {
    private boolean injected13 = false;

    /**
     * The listener is added before any context exists, so the first context-ready event calls
     * inject().
     */
    Hilt_InstagramHandlesActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextReadyListener() {
            @Override
            public void onContextReady(Context context) {
                Hilt_InstagramHandlesActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Only the first call injects; later ones return without touching the component.
        if (!injected13) {
            injected13 = true;
            ((InstagramHandlesActivityInjector) ((GeneratedComponent) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInstagramHandlesActivity((InstagramHandlesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
