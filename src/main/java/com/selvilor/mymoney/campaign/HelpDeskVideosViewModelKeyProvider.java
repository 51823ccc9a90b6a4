/*
 * Serves the HelpDeskVideosViewModel class-name string as a key, both statically and through
 * Provider.get, after passing it through Preconditions.
 */
package com.selvilor.mymoney.campaign;

import di.support.Preconditions;

import javax.inject.Provider;

public final class HelpDeskVideosViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullReturn(HelpDeskVideosViewModelName.getName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
