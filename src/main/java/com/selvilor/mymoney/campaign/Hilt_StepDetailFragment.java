/*
 * Prepares a StepDetailFragment for injection: on attach it wraps the host context in a
 * component-aware ContextWrapper. It then asks a lazily built FragmentComponentManager for the
 * component and calls its injectStepDetailFragment method once. getContext and the layout inflater
 * both hand out that wrapped context, so code in the fragment sees it instead of the raw host
 * context. Both onAttach overloads share the injected flag and the stored wrapper, so it does no
 * harm when both run.
 */
package com.selvilor.mymoney.campaign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selvilor.mymoney.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StepDetailFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in componentManagerInstance hands other threads a
   * fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean hasBaseContext;

  /**
   * Built once by initializeContext and never reset here, so later attaches reuse the same
   * wrapper.
   */
  private android.content.ContextWrapper componentContext;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the host context is null and hasBaseContext is false, as before any attach, null is
    // returned rather than wrapping null; with hasBaseContext true the stored wrapper is returned.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.viewmodel.ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance() {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager(
      ) {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so when both onAttach overloads reach inject, injection
      // still happens only once.
      injected = true;
      ((StepDetailFragmentInjector) generatedComponent()).injectStepDetailFragment(UnsafeCasts.<StepDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // An already wrapped context must belong to the activity being attached.
    boolean writeContext = false;
    // With no wrapper yet, any activity is accepted; otherwise the wrapper's activity must be this
    // same activity, or false goes to checkArgument.
    ContextWrapper wrappedContext = componentContext;
    if (wrappedContext == null) {
      writeContext = true;
    } else {
      writeContext = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity;
    }
    di.support.Preconditions.checkArgument(writeContext, "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
