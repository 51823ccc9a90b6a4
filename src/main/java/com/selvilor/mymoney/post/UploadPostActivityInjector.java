package com.selvilor.mymoney.post;

/**
 * Target type that the activity's component is cast to for injecting UploadPostActivity.
 */
public interface UploadPostActivityInjector {

  void inject(UploadPostActivity instance);
}
