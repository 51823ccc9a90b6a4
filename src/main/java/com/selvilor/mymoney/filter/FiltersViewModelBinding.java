package com.selvilor.mymoney.filter;

import di.support.Preconditions;

import javax.inject.Provider;

/**
 * Provides the filters view model key, checked to be non-null.
 */
@SuppressWarnings("rawtypes")
public final class FiltersViewModelBinding implements Provider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullReturn(FiltersViewModelKey.viewModelClassName());
  }

  @Override
  public Object get() {
    return viewModelKey();
  }
}
