/*
 * Maps the top-level offers response with Gson: a success flag, a message, and a list of named
 * entries, each wrapping one refer-and-earn offer.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyOfferResponse {


    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("offers")
    List<FlyyOffersReferAndEarnResponse> offers;

    @SerializedName("success")
    boolean success;


    public String getMessage() {
        return message;
    }

    public List<FlyyOffersReferAndEarnResponse> getOffers() {
        return offers;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOffers(List<FlyyOffersReferAndEarnResponse> offers) {
        this.offers = offers;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
