/*
 * Adds Hilt injection to AssociatePhoneWithFacebookVerificationFragment. On attach, either
 * onAttach overload wraps the host Context in a ContextWrapper tied to this fragment. It then
 * injects once, through the component of a lazily built FragmentComponentManager cast to
 * AssociatePhoneWithFacebookVerificationFragmentInjector. getContext and onGetLayoutInflater hand
 * out that wrapper instead of the plain host Context, and the default ViewModel factory comes from
 * ViewModelFactories built around the base one.
 */
package com.selvilor.mymoney.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvilor.mymoney.base.BaseFragment;

import app.navigation.AssociatePhoneWithFacebookVerificationFragmentInjector;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import di.support.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AssociatePhoneWithFacebookVerificationFragment extends BaseFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning the
   * wrapper after detach.
   */
  private boolean baseContextAvailable;

  /**
   * The volatile field plus componentLock, checked again inside the lock, let componentManager
   * build the manager at most once even across threads.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public Context getContext() {
    // Example: before attach, componentContext is null and the flag is false, so null is returned.
    // After detach with the fix enabled, null is returned again; with it disabled, the cached
    // wrapper is returned.
    if (super.getContext() == null && !this.baseContextAvailable) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting so the other onAttach overload, or an inject that threw, does not
      // inject a second time.
      injected = true;
      ((AssociatePhoneWithFacebookVerificationFragmentInjector) generatedComponent()).inject((AssociatePhoneWithFacebookVerificationFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // When a wrapper exists from an earlier attach, the new activity must be the one it wraps;
    // reattaching to another activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
