/*
 * Supplies the CommentsViewModel class name as a string key, both statically and as a Provider;
 * checkNotNullFromProvides rejects a null name.
 */
package com.selvilor.mymoney.post;

import di.support.Preconditions;

import javax.inject.Provider;

public final class CommentsViewModelKeyProvider implements Provider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(CommentsViewModelName.className());
  }

  @Override
  public Object get() {
    return key();
  }
}
