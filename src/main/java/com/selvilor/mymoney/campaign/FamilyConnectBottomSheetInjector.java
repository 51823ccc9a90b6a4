/*
 * Declares the entry point through which a FamilyConnectBottomSheet instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface FamilyConnectBottomSheetInjector {
  void injectFamilyConnectBottomSheet(FamilyConnectBottomSheet bottomSheet);
}
