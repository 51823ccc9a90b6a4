package com.selvilor.mymoney.splash;

import checks.Preconditions;

import providers.Provider;

public final class SplashViewModelKeyProvider implements Provider {
  /**
   * The key is the view-model class name, so it changes only when that string changes.
   */
  public static String getKey() {
    return Preconditions.checkNotNullReturn(SplashViewModelClassName.getClassName());
  }
}
