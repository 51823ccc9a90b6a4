package com.selvilor.mymoney.helpDeskVideosListing;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import contextaware.ContextReadyListener;

import hiltsupport.GeneratedComponent;
import hiltsupport.UnsafeCasts;

public abstract class Hilt_HelpDeskVideosActivity extends BaseActivity {
    private boolean injected11 = false;

    /**
     * Registering in the constructor means injection happens when the context first becomes ready.
     */
    Hilt_HelpDeskVideosActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextReadyListener() {
            @Override
            public void onContextReady(Context context) {
                Hilt_HelpDeskVideosActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag keeps injection to one run per instance, whatever calls inject().
        if (!injected11) {
            injected11 = true;
            ((HelpDeskVideosActivityInjector) ((GeneratedComponent) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHelpDeskVideosActivity((HelpDeskVideosActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
