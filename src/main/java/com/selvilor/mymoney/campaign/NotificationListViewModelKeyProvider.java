package com.selvilor.mymoney.campaign;

import support.Preconditions;

import provider.Provider;

public final class NotificationListViewModelKeyProvider implements Provider {
  public static String getKey() {
    // The key is NotificationListViewModelName's string, passed through a not-null check.
    return Preconditions.checkNotNullReturn(NotificationListViewModelName.getName());
  }
}
