/*
 * Declares the entry point through which an InstaHandlesBottomSheetFragment instance gets its
 * dependencies injected.
 */
package com.selvilor.mymoney.campaign;

public interface InstaHandlesBottomSheetInjector {
  void injectInstaHandlesBottomSheetFragment(InstaHandlesBottomSheetFragment fragment);
}
