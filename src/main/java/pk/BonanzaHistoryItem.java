package pk;

/**
 * One past bonanza of the history list; its fields come in with LeaderboardHistoryAdapter, which
 * shows them.
 */
public class BonanzaHistoryItem {
}
