/*
 * Base for AddPaytmDetailFragment that connects it to a Hilt fragment component. Attaching builds
 * one context wrapper bound to this fragment and then casts the component, which comes from a
 * lazily created FragmentComponentManager, to AddPaytmDetailFragmentInjector to fill the subclass.
 * getContext and the layout inflater return fragment-wrapped contexts, and ViewModel creation goes
 * through ViewModelFactories. The injected flag limits injection to one run per instance.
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

public abstract class Hilt_AddPaytmDetailFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once by setupComponentContext and not reset here, so a re-attach keeps the first
     * wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile because getComponentManager reads it outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Assigned together with the wrapper; when true, getContext returns the wrapper even after the
     * host context is gone.
     */
    private boolean hasHiltContext;
    private boolean injected = false;


    /**
     * Wraps super.getContext(), so it must run after attach; calling it earlier would wrap a null
     * context and keep that wrapper.
     */
    private void setupComponentContext(){
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while unattached with hasHiltContext false; otherwise the wrapper is
        // built on demand and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        setupComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * The unlocked check keeps later calls from taking the monitor; the second check under the
     * lock ensures only one manager is created.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Flag is set first, so the call from the other onAttach overload, or a nested call,
            // returns without injecting again.
            injected = true;
            ((AddPaytmDetailFragmentInjector) generatedComponent()).inject((AddPaytmDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Runs after super.onAttach so the host context exists when the wrapper is built.
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater from super with this fragment so inflated views get a fragment-bound
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The old wrapper is checked before setupComponentContext runs; a second attach to a
        // different activity fails checkState, since the wrapper from the first attach would
        // otherwise be reused.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}
