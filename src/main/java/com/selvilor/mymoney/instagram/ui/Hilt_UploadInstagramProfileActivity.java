package com.selvilor.mymoney.instagram.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import contextaware.ContextReadyListener;

import hiltsupport.GeneratedComponent;
import hiltsupport.UnsafeCasts;

/**
 * inject() casts this instance to GeneratedComponent without a check, so the runtime object must
 * implement it.
 */
public abstract class Hilt_UploadInstagramProfileActivity extends BaseActivity {
    private boolean injected14 = false;

    Hilt_UploadInstagramProfileActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextReadyListener() {
            @Override
            public void onContextReady(Context context) {
                Hilt_UploadInstagramProfileActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Set before injecting, so a re-entrant call during injection does not inject twice.
        if (!injected14) {
            injected14 = true;
            ((UploadInstagramProfileActivityInjector) ((GeneratedComponent) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUploadInstagramProfileActivity((UploadInstagramProfileActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
