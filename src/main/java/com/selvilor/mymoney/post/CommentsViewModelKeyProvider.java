package com.selvilor.mymoney.post;

import di.support.d_2;

import uh.a_2;

public final class CommentsViewModelKeyProvider implements a_2 {
  public static String key() {
    // The key is derived only from the literal class name returned above.
    return d_2.d(CommentsViewModelName.className());
  }
}
