/*
 * Declares a single method taking an InstagramHandlesActivity to inject.
 */
package com.selvilor.mymoney.instagram.ui;

public interface InstagramHandlesActivityInjector {
  void injectInstagramHandlesActivity(InstagramHandlesActivity activity);
}
