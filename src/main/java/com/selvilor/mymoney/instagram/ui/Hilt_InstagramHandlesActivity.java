/*
 * Abstract activity base that injects dependencies into InstagramHandlesActivity. The constructor
 * registers a context-available listener that calls inject(). inject() casts this activity to
 * GeneratedComponentManager and passes it to the component's InstagramHandlesActivityInjector.
 */
package com.selvilor.mymoney.instagram.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InstagramHandlesActivity extends BaseActivity {
    /**
     * Keeps the injection to one per instance.
     */
    private boolean injected13 = false;

    Hilt_InstagramHandlesActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Registered in the constructor, so it is in place before the context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_InstagramHandlesActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected13) {
            // Set before the call, so if injection throws, later calls do not try again.
            injected13 = true;
            ((InstagramHandlesActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInstagramHandlesActivity((InstagramHandlesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
