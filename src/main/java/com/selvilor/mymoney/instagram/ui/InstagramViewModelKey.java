/*
 * Supplies the UploadInstagramProfileViewModelName class name, both from static getKey and as a
 * javax.inject.Provider, after passing it through Preconditions.checkNotNullFromProvides.
 */
package com.selvilor.mymoney.instagram.ui;

import di.support.Preconditions;

import javax.inject.Provider;

public final class InstagramViewModelKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(UploadInstagramProfileViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
