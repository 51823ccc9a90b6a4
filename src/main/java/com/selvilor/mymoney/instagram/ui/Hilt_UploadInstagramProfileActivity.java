/*
 * Abstract activity base that injects dependencies into UploadInstagramProfileActivity. The
 * constructor registers a listener that calls inject() when the context becomes available.
 * inject() fetches the generated component and calls its
 * UploadInstagramProfileActivityInjector.inject with this activity.
 */
package com.selvilor.mymoney.instagram.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * inject() casts this instance to GeneratedComponentManager without a check, so the runtime object must
 * implement it.
 */
public abstract class Hilt_UploadInstagramProfileActivity extends BaseActivity {
    /**
     * Ensures only the first inject() call reaches the component.
     */
    private boolean injected14 = false;

    /**
     * Package-private constructor, so subclasses must live in this package.
     */
    Hilt_UploadInstagramProfileActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Ties injection to the moment the context becomes available, not to construction.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UploadInstagramProfileActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected14) {
            // Set first, so an exception during injection does not cause a retry on a later call.
            injected14 = true;
            ((UploadInstagramProfileActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((UploadInstagramProfileActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
