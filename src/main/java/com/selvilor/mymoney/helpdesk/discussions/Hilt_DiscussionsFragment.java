/*
 * Abstract fragment base that wires DiscussionsFragment into dependency injection. On attach, it
 * builds a context wrapper tied to this fragment and then injects once. The component comes from a
 * FragmentComponentManager that is created lazily under a lock. getContext() and the layout
 * inflater both hand out wrapped contexts, and the view-model factory is routed through
 * ViewModelFactories. Both onAttach overloads build the wrapper before injecting.
 */
package com.selvilor.mymoney.helpdesk.discussions;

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

import injection.DiscussionsFragmentInjector;

import app.viewmodel.ViewModelFactories;

public abstract class Hilt_DiscussionsFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and never cleared here; getContext() returns it
     * instead of the raw host context.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext() keeps returning the cached wrapper after the host context is gone.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call with a null wrapper does work, so the wrapper and the flag are both
        // fixed at that point, normally in onAttach.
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
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true the method returns the wrapper built earlier.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass default factory to
        // ViewModelFactories.createForFragment and returns its result.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from creating two managers.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Hook for a different manager; componentManager() calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so repeated onAttach calls inject once and a failed injection
            // is not retried; the cast needs a component implementing DiscussionsFragmentInjector.
            this.injected = true;
            ((DiscussionsFragmentInjector) generatedComponent()).injectDiscussionsFragment((DiscussionsFragment) UnsafeCasts.unsafeCast(this));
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
        // A fresh wrapper is built on each call rather than reusing componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must resolve to the activity now being attached;
        // attaching to a different activity fails the check.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
