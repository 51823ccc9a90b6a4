/*
 * Gives LessFollowersFragment its injected fields and a context wrapped by
 * FragmentComponentManager. On attach, ensureContext builds the wrapper from the host context, and
 * inject casts the fragment component to LessFollowersFragmentInjector and runs it once.
 * getContext hands out the wrapper, inflation uses a wrapped inflater, and the default ViewModel
 * factory comes from ViewModelFactories. The component manager is created lazily under a lock.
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

public abstract class Hilt_LessFollowersFragment extends BaseFragment
		implements GeneratedComponentManager {
	private ContextWrapper contextWrapper;

	/**
	 * Captured from FragmentGetContextFix alongside the wrapper. When true, getContext returns the
	 * wrapper even with no host context.
	 */
	private boolean contextAvailable;

	private volatile FragmentComponentManager componentManager;

	private final Object lock = new Object();

	private boolean injected = false;

	private void ensureContext() {
		// Runs its body only while the wrapper is null, so repeated calls from getContext and
		// onAttach reuse one wrapper.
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
		// With no host context and contextAvailable false, this answers null, matching an
		// unattached fragment.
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
		if (!injected) {
			injected = true;
			(( LessFollowersFragmentInjector) generatedComponent()).injectLessFollowersFragment(
					(LessFollowersFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	// Subclasses can override this method to execute code before super.onAttach. If doing so, the
	// subclass must call super.onAttach.
	@Override
	public void onAttach(Context context) {
		// super.onAttach runs first so that super.getContext() is set before ensureContext wraps
		// it.
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// The inflater is built from FragmentComponentManager.createContextWrapper for this fragment instead of the superclass inflater.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
	}

	// Subclasses can override this method to execute code before super.onAttach. If doing so, the
	// subclass must call super.onAttach.
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedActivity = contextWrapper;
		// Rejects a second attach to a different activity: the existing wrapper's activity must
		// match the new one.
		Preconditions.checkState(wrappedActivity == null
						|| FragmentComponentManager.findActivity(wrappedActivity) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContext();
		inject();
	}

}
