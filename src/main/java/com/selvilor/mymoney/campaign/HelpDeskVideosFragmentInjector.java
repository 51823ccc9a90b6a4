/*
 * Declares the entry point through which a HelpDeskVideosFragment instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface HelpDeskVideosFragmentInjector {
  void injectHelpDeskVideosFragment(HelpDeskVideosFragment fragment);
}
