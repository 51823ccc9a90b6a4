package com.selvilor.mymoney.basicinfo.ui;

import di.support.d_2;

import uh.a_2;

public final class BasicInfoViewModelKeys implements a_2 {
  /**
   * The key is d_2.d applied to the name from BasicInfoViewModelNames.
   */
  public static String provide() {
    return d_2.d(BasicInfoViewModelNames.viewModelName());
  }
}
