package com.selvilor.mymoney.search;

/**
 * Holds the fully qualified class name of SearchViewModel.
 */
public final class SearchViewModelClassName {
  /**
   * This is a plain literal, so renaming or moving SearchViewModel means updating this string.
   */
  public static String getClassName() {
    return "com.selvilor.mymoney.search.SearchViewModel";
  }
}
