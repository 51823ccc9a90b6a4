/*
 * Wraps one offer from the reply, parsed as a full FlyyOffers, together with the success flag,
 * message, and a button text and icon taken from the reply's top level.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of offer_details and challange_details.
 */
public class FlyyOfferDetail {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("offer")
    @Expose
    private FlyyOffers offer;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("icon")
    @Expose
    private String icon;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public FlyyOffers getOffer() {
        return offer;
    }

    /**
     * Read from the reply's top level and kept apart from the button_text inside the nested offer,
     * so the two values can differ.
     */
    public String getButtonText() {
        return buttonText;
    }

    public String getIcon() {
        return icon;
    }
}
