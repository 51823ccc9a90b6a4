package com.selvilor.mymoney.instagram.ui;

import support.Preconditions;

import providers.Provider;

public final class InstagramViewModelKey implements Provider {
  public static String getKey() {
    // Fails instead of returning null if the class name is null.
    return Preconditions.checkNotNullFromProvides(UploadInstagramProfileViewModelName.getClassName());
  }
}
