/*
 * Declares the injection entry point that Hilt_ForegroundNotificationService calls on its service.
 */
package com.selvilor.mymoney.services;

public interface ForegroundNotificationServiceInjector {
  void injectForegroundNotificationService(ForegroundNotificationService service);
}
