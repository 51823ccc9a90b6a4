/*
 * Abstract fragment base that injects OcrFragment. The first attach builds a fragment-bound
 * context wrapper and injects through the component of a lazily created FragmentComponentManager.
 * Later attaches reuse both. getContext() and the layout inflater give wrapped contexts, and
 * ViewModelFactories builds the default view-model factory.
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

public abstract class Hilt_OcrFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once and returned by getContext() from then on.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so a reader outside the lock never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; true keeps getContext()
     * returning the wrapper after the host context is null.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // The guard means only the first call sets the wrapper and the flag.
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
        // Without a host context, the flag decides between returning null and returning the cached
        // wrapper.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses ViewModelFactories.createForFragment with the superclass factory to produce the
        // returned factory.
        return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking keeps this to a single manager under concurrent calls.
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
     * Creation hook for subclasses, run once from componentManager().
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Blocks a second injection from the other onAttach overload; the component must implement
        // OcrFragmentInjector.
        if (!injected) {
            injected = true;
            ((OcrFragmentInjector) generatedComponent()).injectOcrFragment((OcrFragment) UnsafeCasts.unsafeCast(this));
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
        // Wraps the superclass inflater on every call instead of caching it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must target the activity the existing wrapper resolves to.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt " + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
