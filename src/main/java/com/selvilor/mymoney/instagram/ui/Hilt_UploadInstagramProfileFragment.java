/*
 * Abstract fragment base that injects UploadInstagramProfileFragment. onAttach builds a context
 * wrapper bound to this fragment and injects once, using the component from a
 * FragmentComponentManager that is created lazily under a lock. getContext() returns the wrapper,
 * each inflater gets a new wrapped context, and ViewModelFactories supplies the default view-model
 * factory.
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

public abstract class Hilt_UploadInstagramProfileFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set on first use and reused afterwards; this class never resets it.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so the unlocked read in componentManager() sees a complete manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext()
     * returns the wrapper even after the host context is null.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // The null check limits the work to the first call, fixing both the wrapper and the flag
        // there.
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
        // Example: once detached, a false flag returns null and a true flag returns the wrapper
        // built at attach.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory is whatever ViewModelFactories.createForFragment builds from this
        // fragment and the superclass factory.
        return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The second check, made under the lock, stops two threads from each creating a manager.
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
     * Subclass hook; componentManager() calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Marked before injecting, so both onAttach overloads together inject once; the component
        // must implement UploadInstagramProfileFragmentInjector.
        if (!injected) {
            injected = true;
            ((UploadInstagramProfileFragmentInjector) generatedComponent()).injectUploadInstagramProfileFragment((UploadInstagramProfileFragment) UnsafeCasts.unsafeCast(this));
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
        // Each call creates a new fragment-bound wrapper around the superclass inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects re-attaching to an activity other than the one the existing wrapper resolves to.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt " + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
