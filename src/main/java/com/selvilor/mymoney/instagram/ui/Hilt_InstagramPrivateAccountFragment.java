/*
 * Abstract fragment base that injects InstagramPrivateAccountFragment. Each onAttach overload
 * builds the fragment-bound context wrapper on first use and then injects once. The component
 * comes from a FragmentComponentManager created under a lock. getContext() returns the wrapper,
 * inflaters receive wrapped contexts, and ViewModelFactories wraps the default view-model factory.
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

public abstract class Hilt_InstagramPrivateAccountFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and then reused; getContext() returns it rather than the host
     * context.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so threads reading outside the lock in componentManager() see a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext()
     * still returns the wrapper after the host context is null.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call with no wrapper builds one and reads the flag; every later call
        // returns at once.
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
        // Returns null only when both the host context is missing and the flag is false.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The result of ViewModelFactories.createForFragment replaces the plain superclass
        // factory.
        return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // At most one manager is created: the inner null check, made under the lock, rejects a
        // second creation.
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
     * Subclass hook for the manager; componentManager() invokes it once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Prevents a second injection when both onAttach overloads run; the component must
        // implement InstagramPrivateAccountFragmentInjector.
        if (!injected) {
            injected = true;
            ((InstagramPrivateAccountFragmentInjector) generatedComponent()).injectInstagramPrivateAccountFragment((InstagramPrivateAccountFragment) UnsafeCasts.unsafeCast(this));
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
        // Each call wraps the superclass inflater's context anew, binding it to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows repeated attaches only to the activity the existing wrapper already points at.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt " + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
