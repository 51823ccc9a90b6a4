/*
 * Contract the generated component fulfils to inject a given SplashActivity.
 */
package com.selvilor.mymoney.splash;

public interface SplashActivityInjector {
  void inject(SplashActivity splashActivity);
}
