/*
 * Declares a single method taking an InstagramQRFragment to inject.
 */
package com.selvilor.mymoney.instagram.ui;

public interface InstagramQRFragmentInjector {
  void injectInstagramQRFragment(InstagramQRFragment fragment);
}
