/*
 * Declares the entry point through which a ProfileFragment instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface ProfileFragmentInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
