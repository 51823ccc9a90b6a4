/*
 * Base for the task-list fragment, which gets its dependencies from a fragment-scoped component.
 * Attaching creates a context wrapper once, then hands the fragment to
 * TaskListFragmentInjector.inject through a lazily built component manager. getContext and both
 * onAttach overloads use the one wrapper, while generatedComponent and injection use the one
 * manager. Because the wrapper comes from super.getContext(), the fragment needs attaching first.
 */
package com.selvilor.mymoney.task.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvilor.mymoney.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import entrypoints.TaskListFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import di.support.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TaskListFragment extends BaseFragment
    implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked read in getComponentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set ahead of the inject call, so a failure there is not retried on the next attach.
   */
  private boolean injected = false;
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  private void initComponentContext() {
    if (componentContext == null) {
      // Runs once. Until it does, the flag is false, so getContext yields null for an unattached
      // fragment.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Not attached yet: only wrap a missing context when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: at most one createComponentManager call per fragment, even under
      // concurrent access.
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

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((TaskListFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater for this fragment, so views it inflates use the fragment's component
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // With a wrapper already built, the new activity must be the one that wrapper holds, because
    // it is not rebuilt.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }
}
