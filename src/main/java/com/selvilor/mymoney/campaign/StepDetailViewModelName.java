/*
 * Supplies the fixed class-name string that StepDetailViewModelKeyProvider returns as its key.
 */
package com.selvilor.mymoney.campaign;

public final class StepDetailViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaign.StepDetailViewModel";
  }
}
