/*
 * Injects the Firebase messaging service through a lazily created ServiceComponentManager.
 * onCreate calls inject, which casts generatedComponent() to ForegroundNotificationServiceInjector
 * and passes the service once.
 */
package com.selvilor.mymoney.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForegroundNotificationService extends FirebaseMessagingService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_ForegroundNotificationService() {
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are set before the base service starts its
    // own creation work.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field, so at most one manager is created even with
      // concurrent callers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag stops repeated inject calls from injecting again.
    if (!injected) {
      injected = true;
      ((ForegroundNotificationServiceInjector) generatedComponent()).injectForegroundNotificationService((ForegroundNotificationService) UnsafeCasts.unsafeCast(this));
    }
  }
}
