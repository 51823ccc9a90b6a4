/*
 * Read-only holder for two counts parsed from JSON, live offers and participated offers. With no
 * setters, only Gson's reflection fills them, and a missing key leaves a count at zero.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyOffersCount {
    @SerializedName("live_offers_count")
    @Expose
    private int liveOffersCount;

    @SerializedName("participated_offers_count")
    @Expose
    private int participatedOffersCount;

    public int getLiveOffersCount() {
        return liveOffersCount;
    }

    public int getParticipatedOffersCount() {
        return participatedOffersCount;
    }

}
