/*
 * Declares a single method taking an UploadInstagramProfileActivity to inject.
 */
package com.selvilor.mymoney.instagram.ui;

public interface UploadInstagramProfileActivityInjector {
  void inject(UploadInstagramProfileActivity activity);
}
