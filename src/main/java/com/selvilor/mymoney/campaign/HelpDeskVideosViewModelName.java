/*
 * Supplies the fixed class-name string that HelpDeskVideosViewModelKeyProvider returns as its key.
 */
package com.selvilor.mymoney.campaign;

public final class HelpDeskVideosViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaign.HelpDeskVideosViewModel";
  }
}
