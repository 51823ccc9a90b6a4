/*
 * Serves the NotificationListViewModelName string as a key, both statically and through
 * Provider.get, after passing it through Preconditions.
 */
package com.selvilor.mymoney.campaign;

import di.support.Preconditions;

import javax.inject.Provider;

public final class NotificationListViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullReturn(NotificationListViewModelName.getName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
