/*
 * Decodes a tournament play reply into a success flag, a message and a game URL string.
 */
package velnenix.com.flyy.model.tournament;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of play_tournament.
 */
public class FlyyPlayGame {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no game_url key, so check it before use.
     */
    @SerializedName("game_url")
    @Expose
    private String gameUrl;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
