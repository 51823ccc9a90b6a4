/*
 * Holds the reply to scratching a card: success, message and, under the data key, one
 * FlyyUserOffer.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of scratch_user_offer.
 */
public class FlyyScratchReward {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The JSON key is data, while the field and getter are named flyyUserOffer; null when data is
     * absent.
     */
    @SerializedName("data")
    @Expose
    private FlyyUserOffer flyyUserOffer;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public FlyyUserOffer getFlyyUserOffer() {
        return flyyUserOffer;
    }
}
