/*
 * Reply for one scratch card looked up by reference: success, message and, under data, one
 * FlyyUserOffer.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of user_offers/{ref}.
 */
public class FlyySingleScratchCardData {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private FlyyUserOffer data;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no data key, so check it before use whatever success says.
     */
    public FlyyUserOffer getData() {
        return data;
    }
}
