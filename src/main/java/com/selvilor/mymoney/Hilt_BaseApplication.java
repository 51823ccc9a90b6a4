package com.selvilor.mymoney;

import android.app.Application;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

import injection.BaseApplication_GeneratedInjector;

import mh.a_2;

import nh.c_2;

/**
 * The component manager builds DaggerAppComponent with a context module that wraps this
 * application.
 */
public abstract class Hilt_BaseApplication extends Application implements c_2 {
	  private final d_2 componentManager =
	      new d_2(
	          new e_2() {
	            @Override
	            public Object get() {
	              return DaggerAppComponent.builder().contextModule(new a_2(Hilt_BaseApplication.this)).build();
	            }
	          });

	  @Override
	  public final Object a() {
	    return getComponentManager().a();
	  }

	  public final d_2 getComponentManager() {
	    return componentManager;
	  }

	  /**
	   * Fields are injected before super.onCreate runs.
	   */
	  @Override
	  public void onCreate() {
	    ((BaseApplication_GeneratedInjector) a()).injectBaseApplication((BaseApplication) nh.e_2.a(this));
	    super.onCreate();
	  }
}
