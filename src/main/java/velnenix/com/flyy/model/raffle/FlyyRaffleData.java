/*
 * Decodes a raffle reply into a success flag, a message, one nested FlyyRaffleInfoData and a
 * show_attribute flag.
 */
package velnenix.com.flyy.model.raffle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_raffle.
 */
public class FlyyRaffleData {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no "raffle" key, so check it before reading the raffle's fields.
     */
    @SerializedName("raffle")
    @Expose
    private FlyyRaffleInfoData raffle;

    /**
     * False when the key is absent.
     */
    @SerializedName("show_attribute")
    @Expose
    private boolean showAttribute;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public FlyyRaffleInfoData getRaffle() {
        return raffle;
    }

    public boolean isShowAttribute() {
        return showAttribute;
    }
}
