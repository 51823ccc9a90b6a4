/*
 * Gives LeaderboardShareDialogFragment a dialog base that owns a lazily created dependency
 * component and injects the fragment once attached. On attach, the host context is wrapped first
 * so that getContext and the layout inflater go through the component, then inject casts the
 * component to LeaderboardShareDialogFragmentInjector and passes it this fragment.
 * generatedComponent and inject share one component manager, built once under
 * componentManagerLock, and the injected flag makes the injection happen a single time although
 * both onAttach overloads call it.
 */
package com.selvilor.mymoney.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import di.support.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.viewmodel.ViewModelFactories;

/**
 * Connects a Fragment to a superclass that can give it access to the component.
 */
public abstract class Hilt_LeaderboardShareDialogFragment extends DialogFragment implements
    GeneratedComponentManager {
  /**
   * Holds the component-aware wrapper of the host context; created once and returned by getContext
   * from then on.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread skipping the lock in componentManager still sees a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LeaderboardShareDialogFragment() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids synchronizing after creation; the repeated check under the lock
    // keeps two threads from building separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before initializeComponentContext has run, the flag is false, so a fragment with no host
    // context gets null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  private void initializeComponentContext() {
    // Guarded so that repeated attach callbacks reuse the first wrapper and flag value instead of
    // replacing them.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked first so that a later call, such as from the other onAttach overload, skips
      // injection.
      injected = true;
      LeaderboardShareDialogFragmentInjector iInjector = ((LeaderboardShareDialogFragmentInjector)
          generatedComponent());
      LeaderboardShareDialogFragment uncheckedLeaderboardShareDialogFragment = (LeaderboardShareDialogFragment) UnsafeCasts.unsafeCast(this);
      iInjector.injectLeaderboardShareDialogFragment(uncheckedLeaderboardShareDialogFragment);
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped with this fragment, giving them access to its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Allows a second attach only to the same activity already behind the stored wrapper; any
    // other activity fails the check.
    Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
