package com.selvilor.mymoney.post;

/**
 * Target type that the fragment's component is cast to for injecting FragmentComments.
 */
public interface FragmentCommentsInjector {

  void inject(FragmentComments instance);
}
