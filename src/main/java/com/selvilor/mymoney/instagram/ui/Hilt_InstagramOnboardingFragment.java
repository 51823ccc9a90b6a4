/*
 * Abstract fragment base that injects InstagramOnboardingFragment. onAttach builds a context
 * wrapper bound to this fragment, then injects once via a lazily created FragmentComponentManager.
 * The cached wrapper backs getContext(), a fresh wrapper backs each layout inflater, and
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

public abstract class Hilt_InstagramOnboardingFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Cached wrapper returned by getContext(); it is set once and never reset in this class.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so the double-checked locking in componentManager() is sound across threads.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Holds the value of FragmentGetContextFix.isFragmentGetContextFixDisabled; if true,
     * getContext() still returns the wrapper once the host context is null.
     */
    private boolean contextFallbackEnabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // The null check makes this idempotent, so the wrapper and the flag are captured on the
        // first call only.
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
        // Example: a detached fragment has no host context; with the flag false the caller gets
        // null, and with it true the caller gets the earlier wrapper.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this fragment with the superclass factory via
        // ViewModelFactories.createForFragment.
        return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while no manager exists, and the re-check inside it prevents
        // creating a second one.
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
     * Overridable creation hook, reached at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Marked before injecting, so the injector is called at most once; a component that lacks
        // InstagramOnboardingFragmentInjector fails the cast.
        if (!injected) {
            injected = true;
            ((InstagramOnboardingFragmentInjector) generatedComponent()).injectInstagramOnboardingFragment((InstagramOnboardingFragment) UnsafeCasts.unsafeCast(this));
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
        // A new wrapper is built around the superclass inflater on every call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity than the one the wrapper resolves to fails this
        // check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt " + "Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
