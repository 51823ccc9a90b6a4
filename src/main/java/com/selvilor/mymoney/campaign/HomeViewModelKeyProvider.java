package com.selvilor.mymoney.campaign;

import support.Preconditions;

import provider.Provider;

public final class HomeViewModelKeyProvider implements Provider {
  public static String getKey() {
    // The key is HomeViewModelName's string, passed through a not-null check.
    return Preconditions.checkNotNullReturn(HomeViewModelName.getName());
  }
}
