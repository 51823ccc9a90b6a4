/*
 * Declares the entry point through which a VideoViewerFragment instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface VideoViewerFragmentInjector {
  void injectVideoViewerFragment(VideoViewerFragment fragment);
}
