package velnenix.com.flyy.model;

import u8.c_2;

/**
 * Pairs a check-in offer with a success flag; success reads false until it is set.
 */
public class FlyyCheckInDetailsData {

    @c_2("checkin_offer")
    FlyyOffers flyyOffers;
    @c_2("success")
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
