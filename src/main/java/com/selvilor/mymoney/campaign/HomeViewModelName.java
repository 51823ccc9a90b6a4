/*
 * Supplies the fixed class-name string that HomeViewModelKeyProvider returns as its key.
 */
package com.selvilor.mymoney.campaign;

public final class HomeViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaign.HomeViewModel";
  }
}
