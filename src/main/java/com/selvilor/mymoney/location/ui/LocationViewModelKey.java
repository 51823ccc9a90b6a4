/*
 * Supplies the LocationViewModel class name statically and as a Provider, after a
 * Preconditions.checkNotNullFromProvides pass.
 */
package com.selvilor.mymoney.location.ui;

import di.support.Preconditions;

import javax.inject.Provider;

public final class LocationViewModelKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(LocationViewModelClassName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
