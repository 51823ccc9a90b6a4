package com.selvilor.mymoney.post;

/**
 * Returns the fully qualified UploadPostViewModel class name as a fixed string.
 */
public final class UploadPostViewModelName {
  public static String className() {
    return "com.selvilor.mymoney.post.UploadPostViewModel";
  }
}
