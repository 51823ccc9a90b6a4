/*
 * Supplies the fixed class-name string that NotificationListViewModelKeyProvider returns as its
 * key.
 */
package com.selvilor.mymoney.campaign;

public final class NotificationListViewModelName {
  public static String getName() {
    return "com.selvilor.mymoney.campaign.NotificationListViewModal";
  }
}
