package com.selvilor.mymoney.post;

/**
 * Target type that the fragment's component is cast to for injecting FragmentReplies.
 */
public interface FragmentRepliesInjector {

  void inject(FragmentReplies instance);
}
