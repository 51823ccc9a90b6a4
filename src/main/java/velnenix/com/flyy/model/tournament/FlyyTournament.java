/*
 * Gson maps the tournaments reply onto this class: a success flag, the server's message and the
 * tournament list. getSuccess and isSuccess read the same field, which stays false when the key is
 * missing.
 */
package velnenix.com.flyy.model.tournament;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tournament and web-games calls.
 */
public class FlyyTournament {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null, not empty, when the reply has no tournaments key, so check it before looping.
     */
    @SerializedName("tournaments")
    @Expose
    private List<FlyyTournamentData> tournaments;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<FlyyTournamentData> getTournaments() {
        return tournaments;
    }
}
