/*
 * Holds the fully qualified VideosListingViewModel class name as a constant string.
 */
package com.selvilor.mymoney.helpDeskVideosListing;

/**
 * Class name of the VideosListingViewModel.
 */
public final class VideosListingViewModelName {
    public static String getClassName() {
        return "com.selvilor.mymoney.helpDeskVideosListing.VideosListingViewModel";
    }

}
