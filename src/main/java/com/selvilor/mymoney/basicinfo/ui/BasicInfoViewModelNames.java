/*
 * Supplies the fixed class-name string that BasicInfoViewModelKeys returns as its key.
 */
package com.selvilor.mymoney.basicinfo.ui;

public final class BasicInfoViewModelNames {
  public static String viewModelName() {
    return "com.selvilor.mymoney.basicinfo.ui.BasicInfoViewModal";
  }
}
