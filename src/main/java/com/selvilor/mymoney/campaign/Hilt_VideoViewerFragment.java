/*
 * Prepares a VideoViewerFragment for injection: on attach it wraps the host context in a
 * component-aware ContextWrapper. It then asks a lazily built FragmentComponentManager for the
 * component and calls its injectVideoViewerFragment method once. getContext and the layout
 * inflater both return that wrapped context, so code in the fragment works with it rather than the
 * raw host context. Both onAttach overloads share the injected flag and the stored wrapper, so it
 * does no harm when both run.
 */
package com.selvilor.mymoney.campaign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selvilor.mymoney.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoViewerFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so that double-checked locking in componentManagerInstance never exposes a partly
   * built manager to another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean hasBaseContext;

  /**
   * Created once by initializeContext and never cleared here, so any later attach keeps this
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
    // When the host context is null and hasBaseContext is false, which holds before any attach,
    // null is returned instead of a wrapper around null; otherwise the stored wrapper is returned.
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
      // Set ahead of the component call, so the second onAttach overload finds it true and skips a
      // repeated injection.
      injected = true;
      ((VideoViewerFragmentInjector) generatedComponent()).injectVideoViewerFragment(UnsafeCasts.<VideoViewerFragment>unsafeCast(this));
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
    // A missing wrapper accepts any activity; an existing wrapper must resolve to this same
    // activity, otherwise false is passed to checkArgument.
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
