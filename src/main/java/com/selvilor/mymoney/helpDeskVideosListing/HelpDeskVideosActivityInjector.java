package com.selvilor.mymoney.helpDeskVideosListing;

/**
 * Injects dependencies into a HelpDeskVideosActivity.
 */
public interface HelpDeskVideosActivityInjector {
    /**
     * Hilt_HelpDeskVideosActivity.inject() calls this at most once per activity instance.
     */
    void injectHelpDeskVideosActivity(HelpDeskVideosActivity activity);
}
