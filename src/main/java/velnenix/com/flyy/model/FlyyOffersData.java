/*
 * Gson fills a success flag, a message and the offer list from the reply, each element parsed in
 * full as FlyyOffers.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_offers.
 */
public class FlyyOffersData {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("offers")
    @Expose
    private List<FlyyOffers> offers;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null, not an empty list, when offers is absent.
     */
    public List<FlyyOffers> getOffers() {
        return offers;
    }
}
