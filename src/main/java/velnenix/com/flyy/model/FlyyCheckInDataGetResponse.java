/*
 * Gson model of a check-in reply: success flag, server message and streak count, which read as
 * false, null and 0 when their keys are missing.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a check-in.
 */
public class FlyyCheckInDataGetResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("streak")
    @Expose
    private int streak;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getStreak() {
        return streak;
    }
}
