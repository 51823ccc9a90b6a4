/*
 * Supplies the LeaderboardViewModel class name statically and as a Provider, after a
 * Preconditions.checkNotNullFromProvides pass.
 */
package com.selvilor.mymoney.leaderboard;

import di.support.Preconditions;

import javax.inject.Provider;

public final class LeaderboardViewModelKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(LeaderboardViewModelClassName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
