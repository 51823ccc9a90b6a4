/*
 * Returns the fully qualified LeaderboardViewModel class name as a fixed string.
 */
package com.selvilor.mymoney.leaderboard;

public final class LeaderboardViewModelClassName {
  public static String getClassName() {
    return "com.selvilor.mymoney.leaderboard.LeaderboardViewModel";
  }
}
