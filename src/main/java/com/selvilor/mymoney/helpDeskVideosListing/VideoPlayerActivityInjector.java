package com.selvilor.mymoney.helpDeskVideosListing;

/**
 * Injects dependencies into a VideoPlayerActivity.
 */
public interface VideoPlayerActivityInjector {
    /**
     * Hilt_VideoPlayerActivity.inject() calls this at most once per activity instance.
     */
    void injectVideoPlayerActivity(VideoPlayerActivity activity);
}
