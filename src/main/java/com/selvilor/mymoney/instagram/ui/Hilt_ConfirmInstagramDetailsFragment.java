/*
 * Abstract fragment base that injects ConfirmInstagramDetailsFragment. The first onAttach builds a
 * fragment-bound context wrapper and injects through the component held by a lazily created
 * FragmentComponentManager. Later attaches reuse both the wrapper and the injection. getContext()
 * and onGetLayoutInflater expose wrapped contexts, and ViewModelFactories supplies the default
 * view-model factory.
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

public abstract class Hilt_ConfirmInstagramDetailsFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created on first need and kept for the fragment's lifetime; it is the value getContext()
     * returns.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so a manager assigned inside the lock is seen fully built by readers that skip the
     * lock.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built;
     * when true, getContext() keeps answering after the host context becomes null.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Later calls find the wrapper already set and leave both it and the flag unchanged.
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
        // With no host context and the flag false, this returns null instead of a stale wrapper;
        // otherwise it returns the cached wrapper.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the fallback argument to createForFragment.
        return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: at most one manager is created even if several threads call this
        // at once.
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
     * Subclasses may override this to supply their own manager; it runs once, from
     * componentManager().
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag makes injection happen once across both onAttach overloads; the component must
        // implement ConfirmInstagramDetailsFragmentInjector or the cast fails.
        if (!injected) {
            injected = true;
            ((ConfirmInstagramDetailsFragmentInjector) generatedComponent()).injectConfirmInstagramDetailsFragment((ConfirmInstagramDetailsFragment) UnsafeCasts.unsafeCast(this));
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
        // Wraps the superclass inflater's context with this fragment on each call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only when the existing wrapper resolves to the same activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt " + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
