/*
 * Supplies the VideosListingViewModel class name as a key, both statically and through the
 * Provider interface.
 */
package com.selvilor.mymoney.helpDeskVideosListing;

import di.support.Preconditions;

import javax.inject.Provider;

/**
 * Provides the key of the VideosListingViewModel.
 */
public final class VideosListingViewModelKey implements Provider {
    public static String provide() {
        // Preconditions.checkNotNull wraps a method that returns a constant, non-null string.
        return Preconditions.checkNotNull(VideosListingViewModelName.getClassName());
    }

  @Override
  public Object get() {
    // Delegates to provide(), so both paths give the same string.
    return provide();
  }
}
