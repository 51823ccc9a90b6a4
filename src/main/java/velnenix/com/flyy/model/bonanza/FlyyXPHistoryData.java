/*
 * Maps the reply's success and message keys onto two fields; Gson skips anything else in the JSON.
 */
package velnenix.com.flyy.model.bonanza;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of bonanza_history.
 */
public class FlyyXPHistoryData {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * getSuccess and isSuccess read the same field.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
