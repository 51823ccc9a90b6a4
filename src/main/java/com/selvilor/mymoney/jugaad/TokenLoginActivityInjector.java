/*
 * Hilt_TokenLoginActivity casts its component to this type and calls inject with the activity.
 */
package com.selvilor.mymoney.jugaad;

public interface TokenLoginActivityInjector {
  void inject(TokenLoginActivity activity);
}
