package com.selvilor.mymoney.filter;

/**
 * Injects the dependencies of a {@link FilterActivity}.
 */
public interface FilterActivityInjector {
    void injectFilterActivity(FilterActivity activity);
}
