package com.selvilor.mymoney.campaign;

import support.Preconditions;

import provider.Provider;

public final class StepDetailViewModelKeyProvider implements Provider {
  public static String getKey() {
    // The key is StepDetailViewModelName's string, passed through a not-null check.
    return Preconditions.checkNotNullReturn(StepDetailViewModelName.getName());
  }
}
