/*
 * Declares the entry point through which a NotificationFragment instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface NotificationFragmentInjector {
  void injectNotificationFragment(NotificationFragment fragment);
}
