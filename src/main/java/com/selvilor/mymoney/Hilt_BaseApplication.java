/*
 * Builds the application-wide dependency component and injects the application with it at startup.
 * The component manager gets a supplier that creates the component through DaggerAppComponent,
 * with an ApplicationContextModule wrapping this application. generatedComponent delegates to that
 * manager.
 */
package com.selvilor.mymoney;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import injection.BaseApplication_GeneratedInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManager {
	  private final ApplicationComponentManager componentManager =
	      new ApplicationComponentManager(
	          new ComponentSupplier() {
	            @Override
	            public Object get() {
	              return DaggerAppComponent.builder().contextModule(new ApplicationContextModule(Hilt_BaseApplication.this)).build();
	            }
	          });

	  @Override
	  public final Object generatedComponent() {
	    return getComponentManager().generatedComponent();
	  }

	  public final ApplicationComponentManager getComponentManager() {
	    return componentManager;
	  }

	  /**
	   * The component is cast to BaseApplication_GeneratedInjector to inject BaseApplication
	   * before super.onCreate, so fields are set before the rest of startup runs.
	   */
	  @Override
	  public void onCreate() {
	    ((BaseApplication_GeneratedInjector) generatedComponent()).injectBaseApplication((BaseApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
	    super.onCreate();
	  }
}
