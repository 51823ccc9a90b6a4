/*
 * Provides the SplashViewModel class name as a key, both statically and through Provider.get,
 * after a non-null check.
 */
package com.selvilor.mymoney.splash;

import di.support.Preconditions;

import javax.inject.Provider;

public final class SplashViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullReturn(SplashViewModelClassName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
