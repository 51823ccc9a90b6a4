/*
 * Base for AddBankDetailFragment that wires it into a Hilt fragment component. On attach, a
 * context wrapper tied to this fragment is built once, and the component is fetched from a lazily
 * made FragmentComponentManager and cast to AddBankDetailFragmentInjector to fill the subclass's
 * fields. getContext and the layout inflater both hand out fragment-wrapped contexts, and the
 * ViewModel factory is routed through ViewModelFactories. Injection runs at most once per
 * instance.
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

public abstract class Hilt_AddBankDetailFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager; volatile so the unlocked read there sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set by setupComponentContext and not cleared anywhere here, so a later attach reuses the
     * wrapper made on the first one.
     */
    private ContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix is disabled for the host context; getContext then keeps
     * returning the wrapper even after the host context becomes null.
     */
    private boolean hasHiltContext;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This component is what inject casts to the injector interface.
        return getComponentManager().generatedComponent();
    }

    /**
     * Before the first attach, super.getContext() is null and hasHiltContext is still false, so
     * this returns null; once attached, it builds the wrapper if needed and returns it instead of
     * the raw host context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        setupComponentContext();
        return componentContext;
    }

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
     * Double-checked locking: the outer check skips the monitor once the manager exists, and the
     * inner one stops two threads from each creating one.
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
        // The flag is set before calling the component, so the second onAttach overload, or any
        // re-entrant call, finds it true and skips injection.
        if (!injected) {
            injected = true;
            ((AddBankDetailFragmentInjector) generatedComponent()).inject((AddBankDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is the host's context when the
        // wrapper is created.
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater from super with this fragment, so views inflated through it receive a
        // fragment-tied context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the existing wrapper before setupComponentContext can create one. If an earlier
        // attach left one behind, its activity must be this activity or checkState fails, because
        // the wrapper is not rebuilt for a new host.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}
