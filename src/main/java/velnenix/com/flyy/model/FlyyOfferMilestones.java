/*
 * One milestone: its value is kept as text, with an int minimum and maximum prize, and Gson leaves
 * either bound at 0 when the reply omits it.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A check-in milestone day and its prize range.
 */
public class FlyyOfferMilestones {

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("min_price")
    @Expose
    private int minPrice;

    @SerializedName("max_price")
    @Expose
    private int maxPrice;

    public String getValue() {
        return value;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }
}
