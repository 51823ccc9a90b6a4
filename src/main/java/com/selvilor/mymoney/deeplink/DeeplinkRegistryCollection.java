/*
 * Hands the one DeeplinkRegistry to the library's base delegate, which resolves incoming links
 * against its entries.
 */
package com.selvilor.mymoney.deeplink;

import java.util.Arrays;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

/** Holds the app's deep link registry. */
public final class DeeplinkRegistryCollection extends BaseDeepLinkDelegate {
  public DeeplinkRegistryCollection(DeeplinkRegistry registry) {
    super(Arrays.asList(
        registry));
  }
}
