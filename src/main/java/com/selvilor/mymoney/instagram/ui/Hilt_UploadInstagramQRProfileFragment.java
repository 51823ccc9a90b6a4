/*
 * Abstract fragment base that injects UploadInstagramQRProfileFragment. The first onAttach builds
 * a fragment-bound context wrapper, then injects once through the component from a lazily created
 * FragmentComponentManager. getContext() and the layout inflater hand out wrapped contexts, and
 * ViewModelFactories produces the default view-model factory.
 */
package com.selvilor.mymoney.instagram.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvilor.mymoney.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import di.support.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UploadInstagramQRProfileFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Cached wrapper built once; getContext() returns it in place of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so other threads that skip the lock in componentManager() see a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext() keeps
     * returning the wrapper after the host context disappears.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the call that finds no wrapper builds one and reads the flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is gone and the flag is false; otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to ViewModelFactories.createForFragment, passing the superclass factory along.
        return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The lock is needed only until the first manager exists; the re-check inside it prevents
        // duplicates.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Override point for the manager, invoked once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set before the injector runs, so injection is one-shot; the component must implement
        // UploadInstagramQRProfileFragmentInjector.
        if (!injected) {
            injected = true;
            ((UploadInstagramQRProfileFragmentInjector) generatedComponent()).injectUploadInstagramQRProfileFragment((UploadInstagramQRProfileFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Produces a new fragment-bound wrapped inflater on every call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach passes only if it is to the same activity the wrapper already resolves
        // to.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt " + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
