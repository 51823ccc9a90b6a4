/*
 * Serves the HomeViewModel class-name string as a key, statically and through Provider.get, after
 * passing it through Preconditions.
 */
package com.selvilor.mymoney.campaign;

import di.support.Preconditions;

import javax.inject.Provider;

public final class HomeViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullReturn(HomeViewModelName.getName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
