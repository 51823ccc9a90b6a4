/*
 * Target type that the activity's component is cast to for injecting MyPostActivity.
 */
package com.selvilor.mymoney.post;

public interface MyPostActivityInjector {

  void inject(MyPostActivity instance);
}
