/*
 * Declares the injection entry point that Hilt_SearchActivity calls on its activity.
 */
package com.selvilor.mymoney.search;

public interface SearchActivityInjector {
  void injectSearchActivity(SearchActivity activity);
}
