/*
 * Pairs a name with one refer-and-earn offer, forming one entry of the offers list in
 * FlyyOfferResponse; Gson fills both from the "name" and "offer" keys.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyyOffersReferAndEarnResponse {

    @SerializedName("name")
    String name;

    @SerializedName("offer")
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
