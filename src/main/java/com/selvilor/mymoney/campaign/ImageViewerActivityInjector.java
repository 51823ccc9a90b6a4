/*
 * Declares the entry point through which an ImageViewerActivity instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface ImageViewerActivityInjector {
  void injectImageViewerActivity(ImageViewerActivity activity);
}
