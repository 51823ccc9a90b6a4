package com.selvilor.mymoney.common;

/**
 * Injects the dependencies of a {@link LeaderboardShareDialogFragment}.
 */
public interface LeaderboardShareDialogFragmentInjector {
    void injectLeaderboardShareDialogFragment(LeaderboardShareDialogFragment fragment);
}
