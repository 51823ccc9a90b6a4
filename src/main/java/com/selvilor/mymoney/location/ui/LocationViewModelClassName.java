/*
 * Returns the fully qualified LocationViewModel class name as a fixed string.
 */
package com.selvilor.mymoney.location.ui;

public final class LocationViewModelClassName {
  public static String getClassName() {
    return "com.selvilor.mymoney.location.ui.LocationViewModel";
  }
}
