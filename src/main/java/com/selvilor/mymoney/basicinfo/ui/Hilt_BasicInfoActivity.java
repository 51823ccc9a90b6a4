package com.selvilor.mymoney.basicinfo.ui;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import nh.c_2;
import nh.e_2;

public abstract class Hilt_BasicInfoActivity extends BaseActivity {
	private boolean injected = false;

	Hilt_BasicInfoActivity() {
		super();
		 registerContextListener();
	}

 	private void registerContextListener() {
 		  addOnContextAvailableListener(new e.b_2() {
 	      @Override
 	      public void a(Context context) {
 	        inject();
 	      }
 	    });
 	}

 	/**
 	 * This replaces the base injection without calling super. Listeners from both constructors end
 	 * up here, so the flag limits it to one run.
 	 */
 	@Override
 	protected void inject() {
 		if (!injected) {
 			injected = true;
 			((BasicInfoActivityInjector) ((c_2) e_2.a(this)).a()).injectBasicInfoActivity((BasicInfoActivity) e_2.a(this));
 		}
 	}
}
