/*
 * Abstract activity base that injects dependencies into HelpDeskVideosActivity. The constructor
 * registers a listener, the listener calls inject() once the activity's context becomes available,
 * and inject() passes the activity to the generated component.
 */
package com.selvilor.mymoney.helpDeskVideosListing;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HelpDeskVideosActivity extends BaseActivity {
    /**
     * Makes inject() run once per instance; later calls do nothing.
     */
    private boolean injected11 = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_HelpDeskVideosActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HelpDeskVideosActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected11) {
            // Set before the component call, so a failing injection is not retried.
            injected11 = true;
            ((HelpDeskVideosActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHelpDeskVideosActivity((HelpDeskVideosActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
