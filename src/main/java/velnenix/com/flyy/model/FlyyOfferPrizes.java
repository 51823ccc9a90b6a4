/*
 * One prize badge, with a label and badge image, that pairs a referral range minRef to mxRef with
 * a winnings range minWin to mxWin.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A prize badge of an offer: for a range of referrals, a range of winnings.
 */
public class FlyyOfferPrizes {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("badge_url")
    @Expose
    private String badgeUrl;

    @SerializedName("min_ref")
    @Expose
    private int minRef;

    /**
     * Gson matches on the SerializedName text, so the Java field can be renamed, but the key must
     * stay mx_ref; the same holds for mx_win below.
     */
    @SerializedName("mx_ref")
    @Expose
    private int mxRef;

    @SerializedName("min_win")
    @Expose
    private int minWin;

    @SerializedName("mx_win")
    @Expose
    private int mxWin;

    public String getLabel() {
        return label;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public int getMinRef() {
        return minRef;
    }

    public int getMxRef() {
        return mxRef;
    }

    public int getMinWin() {
        return minWin;
    }

    public int getMxWin() {
        return mxWin;
    }
}
