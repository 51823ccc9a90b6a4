/*
 * Declares the entry point through which a BirthdayConnectBottomSheet instance gets its
 * dependencies injected.
 */
package com.selvilor.mymoney.campaign;

public interface BirthdayConnectBottomSheetInjector {
  void injectBirthdayConnectBottomSheet(BirthdayConnectBottomSheet bottomSheet);
}
