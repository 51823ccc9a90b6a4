package velnenix.com.flyy.model;

import u8.c_2;

/**
 * Pairs a name with one FlyyOfferReferAndEarnResponse; mind the Offers versus Offer spelling of
 * the two classes.
 */
public class FlyyOffersReferAndEarnResponse {

    @c_2("name")
    String name;

    @c_2("offer")
    FlyyOfferReferAndEarnResponse offer;


    public String getName() {
        return name;
    }

    public FlyyOfferReferAndEarnResponse getOffer() {
        return offer;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setOffer(FlyyOfferReferAndEarnResponse offer) {
        this.offer = offer;
    }



}
