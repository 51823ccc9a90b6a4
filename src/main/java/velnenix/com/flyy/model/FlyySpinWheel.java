/*
 * Maps a spin-wheel response with Gson: a success flag, a message, the wheel's URL and an
 * open_with value, all stored and returned unchanged.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyySpinWheel {
    @SerializedName("success")
    boolean success;

    @SerializedName("message")
    String message;

    @SerializedName("open_with")
    String openWith;

    @SerializedName("wheel_url")
    String wheelURL;


    public String getMessage() {
        return message;
    }

    public String getOpenWith() {
        return openWith;
    }

    public String getWheelURL() {
        return wheelURL;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The snake_case parameter names here and in setWheelURL mirror the JSON keys; each is simply
     * assigned to its camelCase field.
     */
    public void setOpenWith(String open_with) {
        this.openWith = open_with;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWheelURL(String wheel_url) {
        this.wheelURL = wheel_url;
    }

}
