/*
 * Gives CampaignTypeOnboardingVideoFragment its injected fields and a context wrapped by
 * FragmentComponentManager. Either onAttach overload first calls ensureContext to build the
 * wrapper from the host context. It then calls inject, which casts the fragment component to
 * CampaignTypeOnboardingVideoFragmentInjector and runs it once. getContext, the layout inflater
 * and the default ViewModel factory are all routed through that wrapper or ViewModelFactories. The
 * component manager is made on first use inside a lock.
 */
package com.selvilor.mymoney.basicinfo.ui;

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

public abstract class Hilt_CampaignTypeOnboardingVideoFragment extends BaseFragment
		implements GeneratedComponentManager {
	private ContextWrapper contextWrapper;

	/**
	 * Set when the wrapper is first built. It decides whether getContext may still return the
	 * wrapper once super.getContext() is null.
	 */
	private boolean contextAvailable;

	private volatile FragmentComponentManager componentManager;

	private final Object lock = new Object();

	private boolean injected = false;

	private void ensureContext() {
		// The null check keeps the first wrapper for the fragment's life, even across later
		// attaches.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null while there is no host and the flag is false. Otherwise it returns the
		// shared wrapper, never the raw host context.
		if (super.getContext() == null && !contextAvailable) {
			return null;
		}
		ensureContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return app.viewmodel.ViewModelFactories.createForFragment(this,
				super.getDefaultViewModelProviderFactory());
	}

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates a new component manager ({@link FragmentComponentManager}).
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void inject() {
		// The flag is set before injecting, so a second onAttach call skips injection.
		if (!injected) {
			injected = true;
			(( CampaignTypeOnboardingVideoFragmentInjector) generatedComponent()).injectCampaignTypeOnboardingVideoFragment(
					(CampaignTypeOnboardingVideoFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	// Subclasses can override this method to execute code before super.onAttach. If doing so, the
	// subclass must call super.onAttach.
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Inflation goes through FragmentComponentManager.createContextWrapper for this fragment rather than the superclass inflater.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
	}

	// Subclasses can override this method to execute code before super.onAttach. If doing so, the
	// subclass must call super.onAttach.
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedActivity = contextWrapper;
		// Passes when no wrapper exists yet or the wrapper's activity is the one attaching now. A
		// fragment reattached to a different activity fails here.
		Preconditions.checkState(wrappedActivity == null
						|| FragmentComponentManager.findActivity(wrappedActivity) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContext();
		inject();
	}

}
