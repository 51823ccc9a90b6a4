/*
 * Declares the entry point through which a HomeFragment instance gets its dependencies injected.
 */
package com.selvilor.mymoney.campaign;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment fragment);
}
