/*
 * Gives BasicInfoFragment its injected fields and a context wrapped by FragmentComponentManager.
 * Each onAttach overload calls ensureContext, which builds that wrapper from the host context. It
 * then calls inject, which casts the fragment component to BasicInfoFragmentInjector and runs it.
 * getContext returns the wrapper, the layout inflater is built from a wrapper too, and the default
 * ViewModel factory comes from ViewModelFactories. The component manager is created on first
 * demand under a lock.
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

public abstract class Hilt_BasicInfoFragment extends BaseFragment implements GeneratedComponentManager {
	  private ContextWrapper contextWrapper;

	  /**
	   * Read from FragmentGetContextFix when the wrapper is built. If true, getContext keeps
	   * returning the wrapper after the host context is gone.
	   */
	  private boolean contextAvailable;

	  private volatile FragmentComponentManager componentManager;

	  private final Object lock = new Object();

	  private boolean injected = false;

	  private void ensureContext() {
	    // Only the first call builds the wrapper, so it stays tied to the first host;
	    // onAttach(Activity) checks against it.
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
	    // With no host context and contextAvailable false, this returns null, as before the first
	    // attach. Otherwise it returns the wrapper, building it if needed.
	    if (super.getContext() == null && !contextAvailable) {
	      return null;
	    }
	    ensureContext();
	    return contextWrapper;
	  }

	  @Override
	  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
	  }

	  public final FragmentComponentManager getComponentManager() {
	    // Double-checked locking: the volatile read skips the lock once set, and the inner check
	    // stops two threads from creating two managers.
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
	    // Both onAttach overloads call this, so the flag limits injection to the first call.
	    if (!injected) {
	      injected = true;
	      ((BasicInfoFragmentInjector) generatedComponent()).injectBasicInfoFragment((BasicInfoFragment) UnsafeCasts.unsafeCast(this));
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
	    // Inflation uses the inflater from FragmentComponentManager.createContextWrapper for this fragment instead of the superclass one.
	    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),this));
	  }

	  // Subclasses can override this method to execute code before super.onAttach. If doing so, the
	  // subclass must call super.onAttach.
	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrappedActivity = contextWrapper;
	    Preconditions.checkState(wrappedActivity == null
	            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
	        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
	    ensureContext();
	    inject();
	  }

	}
