/*
 * Gson fills success, message and the list of the user's offers, each element parsed as
 * FlyyUserOffer.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of user_offers.
 */
public class FlyyRewards {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("user_offers")
    @Expose
    private List<FlyyUserOffer> userOffers;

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
     * Null when user_offers is absent, so iterate only after a null check; an empty reply list
     * gives an empty list instead.
     */
    public List<FlyyUserOffer> getUserOffers() {
        return userOffers;
    }
}
