package com.selvilor.mymoney.basicinfo.ui;

import di.support.Preconditions;

import javax.inject.Provider;

public final class BasicInfoViewModelKeys implements Provider {
  /**
   * The key is Preconditions.checkNotNullFromProvides applied to the name from BasicInfoViewModelNames.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BasicInfoViewModelNames.viewModelName());
  }

  @Override
  public Object get() {
    return provide();
  }
}
