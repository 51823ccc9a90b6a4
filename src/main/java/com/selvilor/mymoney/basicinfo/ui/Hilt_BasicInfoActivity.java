/*
 * Adds BasicInfoActivity injection on top of BaseActivity. The constructor registers a context
 * listener that calls inject. The override casts the component to BasicInfoActivityInjector.
 */
package com.selvilor.mymoney.basicinfo.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BasicInfoActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_BasicInfoActivity() {
		super();
		 registerContextListener();
	}

 	private void registerContextListener() {
 		  addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
 	      @Override
 	      public void onContextAvailable(Context context) {
 	        inject();
 	      }
 	    });
 	}

 	@Override
 	protected void inject() {
 		// This flag is separate from any flag in the superclass. Because super.inject is never
 		// called, only the BasicInfoActivityInjector path runs here, and only on the first call.
 		if (!injected) {
 			injected = true;
 			((BasicInfoActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBasicInfoActivity((BasicInfoActivity) UnsafeCasts.unsafeCast(this));
 		}
 	}
}
