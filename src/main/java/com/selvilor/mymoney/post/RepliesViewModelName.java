package com.selvilor.mymoney.post;

/**
 * Returns the fully qualified RepliesViewModel class name as a fixed string.
 */
public final class RepliesViewModelName {
  public static String className() {
    return "com.selvilor.mymoney.post.RepliesViewModel";
  }
}
