/*
 * Base for ReferEarnDialogFragment, a DialogFragment, that binds it to a Hilt fragment component.
 * On attach it builds one context wrapper tied to this fragment and casts the component from a
 * lazily made FragmentComponentManager to ReferEarnDialogFragmentInjector to fill the subclass.
 * getContext and the inflater return wrapped contexts, and ViewModel creation goes through
 * ViewModelFactories. Here componentContext holds the manager, componentManager holds the context
 * wrapper, and injected is the lock object, while injectedFlag tracks injection.
 */
package com.selvilor.mymoney.userprofile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import di.support.Preconditions;

import app.viewmodel.ViewModelFactories;

public abstract class Hilt_ReferEarnDialogFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * The lazily created FragmentComponentManager; volatile because getComponentManager reads it
     * outside the lock.
     */
    private volatile FragmentComponentManager componentContext;
    /**
     * Only the monitor for getComponentManager's lock; it is not the injection flag.
     */
    private final Object injected = new Object();
    private boolean injectedFlag = false;
    /**
     * The context wrapper built by setupComponentContext; it is not cleared here, so a re-attach
     * reuses it.
     */
    private ContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the wrapper after the host context becomes null.
     */
    private boolean hasHiltContext;

    Hilt_ReferEarnDialogFragment() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the monitor once set, and the inner one
        // ensures a single manager is created.
        if (componentContext == null) {
            synchronized (injected) {
                if (componentContext == null) {
                    componentContext = createComponentManager();
                }
            }
        }
        return componentContext;
    }

    @Override
    public Context getContext() {
        // While unattached and hasHiltContext is false this returns null; otherwise the wrapper is
        // created if missing and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        setupComponentContext();
        return componentManager;
    }

    private void setupComponentContext() {
        // Wraps super.getContext(), so this must run after attach; once set, later calls change
        // nothing.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injectedFlag) {
            // Set before injecting, so the other onAttach overload or a nested call skips it.
            injectedFlag = true;
            ((ReferEarnDialogFragmentInjector) generatedComponent()).inject((ReferEarnDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach first, so the wrapper is built around the host's context.
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Gives inflated views a context wrapped with this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the wrapper from any earlier attach before setup; if it exists, its activity must
        // equal this one or checkState fails, since the wrapper would be reused.
        ContextWrapper wrappedContext = componentManager;
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}
