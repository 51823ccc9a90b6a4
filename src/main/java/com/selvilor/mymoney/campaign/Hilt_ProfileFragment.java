/*
 * Injects the fragment subclass once, on its first attach, and routes its context, layout inflater
 * and default view-model factory through Hilt wrappers. Each onAttach overload builds the context
 * wrapper and then calls inject. inject takes the component from a manager that is created lazily
 * under a lock, casts it to this fragment's injector interface and injects the concrete subclass.
 */
package com.selvilor.mymoney.campaign;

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

import app.viewmodel.ViewModelFactories;

public abstract class Hilt_ProfileFragment extends BaseFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper, and hasBaseContext is read from the flag at that same
   * moment.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the super context is null and hasBaseContext is still false, so
    // callers get null.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }

    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on the volatile field: the second check stops two racing threads from
    // each creating a manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager representing this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so a later attach through either overload skips injection.
      injected = true;
      ((ProfileFragmentInjector) this.generatedComponent()).injectProfileFragment((ProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so that super.getContext() is set before the wrapper is built.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the fragment's wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment = */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContext = this.contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity, otherwise the check
    // fails with the message below.
    Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
