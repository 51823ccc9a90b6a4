/*
 * Base for AddUpiDetailFragment that hooks it into a Hilt fragment component. On attach it creates
 * a single context wrapper bound to this fragment, gets the component from a lazily built
 * FragmentComponentManager, and casts it to AddUpiDetailFragmentInjector to fill the subclass's
 * fields. getContext and the layout inflater hand out wrapped contexts, and ViewModel creation
 * goes through ViewModelFactories. The injected flag keeps injection to a single run per instance.
 */
package com.selvilor.mymoney.userprofile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvilor.mymoney.base.BaseFragment;

import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import di.support.Preconditions;

public abstract class Hilt_AddUpiDetailFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created lazily in getComponentManager; volatile so the check outside the lock reads a fully
     * built object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set once by setupComponentContext and never cleared here, so every later attach sees the
     * first wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Mirrors FragmentGetContextFix being disabled; when true, getContext still returns the
     * wrapper after the host context is gone.
     */
    private boolean hasHiltContext;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The returned component is cast to AddUpiDetailFragmentInjector in inject.
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Unattached with hasHiltContext false gives null; otherwise the wrapper is built if
        // missing and returned in place of the host context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        setupComponentContext();
        return componentContext;
    }

    /**
     * Must run after attach, since it wraps super.getContext(); the null check makes repeat calls
     * no-ops.
     */
    private void setupComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Double-checked locking: the outer test skips the monitor after creation, and the inner test
     * prevents two managers from racing into existence.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the component call, so the second onAttach overload or a re-entrant call
            // skips injection.
            injected = true;
            ((AddUpiDetailFragmentInjector) generatedComponent()).inject((AddUpiDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first so super.getContext() returns the host's context when the
        // wrapper is built.
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context wrapped with this fragment instead of the one from super's
        // inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captures the wrapper from any earlier attach before setup; if it exists, its activity
        // must be this one or checkState throws, since the wrapper is not replaced.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}
