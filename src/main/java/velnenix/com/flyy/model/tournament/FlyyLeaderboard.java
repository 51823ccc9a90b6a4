/*
 * Holds one leaderboard row of rank, name, mobile, score, prize and prize type, filled either by
 * Gson or by the six-argument constructor.
 */
package velnenix.com.flyy.model.tournament;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a leaderboard.
 */
public class FlyyLeaderboard {

    @SerializedName("rank")
    @Expose
    private int rank;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("score")
    @Expose
    private int score;

    @SerializedName("prize")
    @Expose
    private int prize;

    @SerializedName("prize_type")
    @Expose
    private String prizeType;

    /**
     * Kept alongside the other constructor so an empty row can still be created; Gson uses it when
     * decoding.
     */
    public FlyyLeaderboard() {
    }

    /**
     * Arguments come in the order name, mobile, score, rank, so rank is the fourth argument, not
     * the first; swapping score and rank still compiles because both are ints.
     */
    public FlyyLeaderboard(String name, String mobile, int score, int rank, int prize, String prizeType) {
        this.name = name;
        this.mobile = mobile;
        this.score = score;
        this.rank = rank;
        this.prize = prize;
        this.prizeType = prizeType;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getScore() {
        return score;
    }

    public int getPrize() {
        return prize;
    }

    public String getPrizeType() {
        return prizeType;
    }
}
