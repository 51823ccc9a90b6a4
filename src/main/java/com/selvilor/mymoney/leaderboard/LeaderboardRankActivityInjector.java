/*
 * Hilt_LeaderboardRankActivity casts its component to this type and calls inject with the
 * activity.
 */
package com.selvilor.mymoney.leaderboard;

public interface LeaderboardRankActivityInjector {
  void inject(LeaderboardRankActivity activity);
}
