/*
 * Holds one ranked row of a raffle leaderboard: rank, user name, integer prize and an attribute
 * string.
 */
package velnenix.com.flyy.model.raffle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A winner of a raffle.
 */
public class FlyyRaffleLeaderboard {

    /**
     * rank and prize decode as ints and read 0 when their keys are missing.
     */
    @SerializedName("rank")
    @Expose
    private int rank;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("prize")
    @Expose
    private int prize;

    @SerializedName("attribute")
    @Expose
    private String attribute;

    public int getRank() {
        return rank;
    }

    public String getUserName() {
        return userName;
    }

    public int getPrize() {
        return prize;
    }

    public String getAttribute() {
        return attribute;
    }
}
