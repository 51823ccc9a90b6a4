package velnenix.com.flyy.model;

import java.util.List;

import u8.a_2;
import u8.c_2;

/**
 * Top-level offers result holding a success flag, a message and a list of named offers; success
 * reads false until set.
 */
public class FlyyOfferResponse {


    @c_2("message")
    @a_2
    private String message;

    @c_2("offers")
    List<FlyyOffersReferAndEarnResponse> offers;

    @c_2("success")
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
