package com.selvilor.mymoney.search;

import di.support.d_2;

import uh.a_2;

/**
 * Supplies the SearchViewModel class name as a checked key.
 */
public final class SearchViewModelKeyProvider implements a_2 {
  /**
   * The literal class name is passed through d_2.d, and its result is returned unchanged.
   */
  public static String getKey() {
    return d_2.d(SearchViewModelClassName.getClassName());
  }
}
