package com.selvilor.mymoney.campaign;

import support.Preconditions;

import provider.Provider;

public final class HelpDeskVideosViewModelKeyProvider implements Provider {
  public static String getKey() {
    // The key is HelpDeskVideosViewModelName's string, passed through a not-null check.
    return Preconditions.checkNotNullReturn(HelpDeskVideosViewModelName.getName());
  }
}
