/*
 * Supplies the fully qualified SplashViewModel class name as a fixed string.
 */
package com.selvilor.mymoney.splash;

public final class SplashViewModelClassName {
  public static String getClassName() {
    return "com.selvilor.mymoney.splash.SplashViewModel";
  }
}
