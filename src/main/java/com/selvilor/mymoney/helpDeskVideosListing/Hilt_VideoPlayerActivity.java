/*
 * Abstract activity base that injects dependencies into VideoPlayerActivity. A listener registered
 * in the constructor calls inject() once the context becomes available, and inject() hands the
 * activity to the generated component through VideoPlayerActivityInjector.
 */
package com.selvilor.mymoney.helpDeskVideosListing;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoPlayerActivity extends BaseActivity {
    /**
     * Guards inject() so that only the first call reaches the component.
     */
    private boolean injected12 = false;

    Hilt_VideoPlayerActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // The listener captures this activity, so the injection uses this same instance.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VideoPlayerActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected12) {
            // Flipped before injecting, so an exception from the component leaves the flag true
            // and nothing retries.
            injected12 = true;
            ((VideoPlayerActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVideoPlayerActivity((VideoPlayerActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
