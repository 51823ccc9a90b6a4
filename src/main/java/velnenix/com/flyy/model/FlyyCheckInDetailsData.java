/*
 * Holds a parsed check-in response: Gson fills the offer from the "checkin_offer" key and the flag
 * from "success", and the getters and setters pass both through unchanged.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyyCheckInDetailsData {

    @SerializedName("checkin_offer")
    FlyyOffers flyyOffers;
    @SerializedName("success")
    boolean success;


    public FlyyOffers getFlyyOffers() {
        return flyyOffers;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFlyyOffers(FlyyOffers flyyOffers) {
        this.flyyOffers = flyyOffers;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
