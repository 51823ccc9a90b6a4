/*
 * Gson model for the leaderboard details response: a success flag plus a data object holding a
 * page of ranked players and the user's own entry, mapped from the JSON keys named in the
 * annotations.
 */
package velnenix.com.flyy.views.leaderboardhistory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import velnenix.com.flyy.model.tournament.FlyyLeaderboard;

public class LeaderboardHistoryResponse {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Read by the details screen both as the result and as whether more pages exist.
     */
    public boolean getSuccess(){
        return this.success;
    }

    public Data getData(){
        return data;
    }

    /** A page of the bonanza's ranked players, and the user's own entry. */
    static class Data {
        @Expose
        @SerializedName("leaderboard")
        private List<FlyyLeaderboard> leaderboard;

        @Expose
        @SerializedName("user_data")
        private FlyyLeaderboard userData;

        List<FlyyLeaderboard> getLeaderboard() {
            return leaderboard;
        }

        FlyyLeaderboard getUserData() {
            return userData;
        }
    }


}
