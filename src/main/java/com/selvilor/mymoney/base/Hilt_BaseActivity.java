/*
 * Base activity that injects its own fields as soon as a context becomes available. The
 * constructor registers a listener that calls inject. inject casts the activity component to
 * BaseActivityInjector and runs injectBaseActivity, guarded by the injected flag so it happens
 * once. The component comes from an ActivityComponentManager that is created on first demand under
 * a lock. The default ViewModel factory is replaced by one from ViewModelFactories that wraps the
 * superclass factory.
 */
package com.selvilor.mymoney.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager {

	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	private final Object lock = new Object();
	private boolean injected = false;
	Hilt_BaseActivity() {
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
	public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
		// Double-checked locking: the volatile read skips the lock once the field is set, and the
		// inner check stops two threads from each creating a manager.
		if (componentManager == null) {
			synchronized (lock) {
				if(componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	}

	protected void inject() {
		if (!injected) {
			injected = true;
			((BaseActivityInjector) generatedComponent()).injectBaseActivity((BaseActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}


	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return app.viewmodel.ViewModelFactories.createForActivity(this,
				super.getDefaultViewModelProviderFactory());
	}
}
