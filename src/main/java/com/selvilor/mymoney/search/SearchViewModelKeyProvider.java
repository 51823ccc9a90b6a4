package com.selvilor.mymoney.search;

import di.support.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SearchViewModel class name as a checked key.
 */
public final class SearchViewModelKeyProvider implements Provider {
  /**
   * The literal class name is passed through Preconditions.checkNotNullFromProvides, and its result is returned unchanged.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SearchViewModelClassName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
