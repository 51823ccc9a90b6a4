/*
 * Abstract fragment base that injects InstagramQRFragment. On attach, it creates a context wrapper
 * tied to this fragment, then injects once through the component from a lazily created
 * FragmentComponentManager. getContext(), onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return wrapped versions of the superclass values.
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

public abstract class Hilt_InstagramQRFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lazily built wrapper that getContext() returns; nothing here clears it.
     */
    private ContextWrapper componentContext;
    /**
     * volatile for the double-checked lazy initialization in componentManager().
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext() returns the cached wrapper even without a host context.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Takes effect only on the first call, which fixes both the wrapper and the flag.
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
        // Example: super.getContext() is null after detach, so a false flag yields null and a true
        // flag yields the wrapper from attach time.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates the choice of factory to ViewModelFactories.createForFragment, with the
        // superclass factory as input.
        return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Lock-free after the first creation; the second check inside the lock stops duplicate
        // managers.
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
     * Override to change the manager; it is called once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set before the injector call, making injection one-shot; the component cast to
        // InstagramQRFragmentInjector must hold.
        if (!injected) {
            injected = true;
            ((InstagramQRFragmentInjector) generatedComponent()).injectInstagramQRFragment((InstagramQRFragment) UnsafeCasts.unsafeCast(this));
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
        // Builds a fresh fragment-bound wrapper for each inflater request.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than its wrapper's.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt " + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
