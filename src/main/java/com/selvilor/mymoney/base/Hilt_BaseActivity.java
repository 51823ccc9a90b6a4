package com.selvilor.mymoney.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.s0_2;

import nh.c_2;
import nh.e_2;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements c_2 {

	private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

	private final Object lock = new Object();
	private boolean injected = false;
	/**
	 * The listener is registered in the constructor so that injection happens once a context is
	 * available, before onCreate code that follows the super call.
	 */
	Hilt_BaseActivity() {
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
	 * The volatile field and the lock make sure only one component manager is ever created, even
	 * across threads.
	 */
	public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
		if (componentManager == null) {
			synchronized (lock) {
				if(componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
		return new dagger.hilt.android.internal.managers.a_2(this);
	}

	/**
	 * The flag keeps injection to a single run even if the listener fires more than once.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((BaseActivityInjector) a()).injectBaseActivity((BaseActivity) e_2.a(this));
		}
	}

	@Override
	public final Object a() {
		return getComponentManager().a();
	}


	@Override
	public s0_2.b_2 getDefaultViewModelProviderFactory() {
		return lh.a_2.a(this,
				super.getDefaultViewModelProviderFactory());
	}
}
