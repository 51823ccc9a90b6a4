/*
 * Declares the entry point through which a HomeActivity instance gets its dependencies injected.
 */
package com.selvilor.mymoney.campaign;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity activity);
}
