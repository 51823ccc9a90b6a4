/*
 * Carries an event key and value out to the server. Read back through Gson, the same type also
 * carries the reply's success flag and message, so all four fields share one object.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An SDK event (key/value) and the server's reply to it.
 */
public class FlyyEvent {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Sets only the outgoing pair; success stays false and message stays null until Gson builds an
     * instance from a reply.
     */
    public FlyyEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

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
