package com.selvilor.mymoney.filter;

/**
 * Supplies the fully qualified class name of the filters view model, used as its key.
 */
public final class FiltersViewModelKey {
  public static String viewModelClassName() {
    return "com.selvilor.mymoney.filter.FiltersViewModel";
  }
}
