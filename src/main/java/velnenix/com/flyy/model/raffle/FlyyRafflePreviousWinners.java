/*
 * Groups an earlier raffle's id and title with its ranked rows, reusing FlyyRaffleLeaderboard for
 * each row.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The winners of the raffle before this one.
 */
public class FlyyRafflePreviousWinners {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Null when leaderboard_list is missing; rows keep the order they have in the JSON array.
     */
    @SerializedName("leaderboard_list")
    @Expose
    private List<FlyyRaffleLeaderboard> leaderboardList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<FlyyRaffleLeaderboard> getLeaderboardList() {
        return leaderboardList;
    }
}
