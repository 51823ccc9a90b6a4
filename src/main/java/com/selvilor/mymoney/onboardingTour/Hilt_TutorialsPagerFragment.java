/*
 * Connects TutorialsPagerFragment to Hilt. Attaching wraps the base context with this fragment and
 * injects members once via TutorialsPagerFragmentInjector. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups from views reach this fragment's component. getComponentManager
 * creates the manager lazily under a lock, and inject() casts its component to the injector. Each
 * onAttach overload initializes the wrapper and then injects; the Activity overload first rejects
 * reattachment to another activity.
 */
package com.selvilor.mymoney.onboardingTour;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvilor.mymoney.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import di.support.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialsPagerFragment extends BaseFragment 
        implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * False until initializeComponentContext first runs, so before that getContext returns null
   * whenever the base context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the lock-free null check in getComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.viewmodel.ViewModelFactories.createForFragment(
        this,
        super.getDefaultViewModelProviderFactory());
  }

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
    // Both onAttach overloads reach here, and setting the flag first means the injector runs only
    // once.
    if (!injected) {
      injected = true;
      ((TutorialsPagerFragmentInjector) this.generatedComponent()).inject((TutorialsPagerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = componentContext;
    // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise the
    // fragment was moved to a new activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
