/*
 * One total per prize type as Gson reads it; totalValue is 0 and prizeType is null when their keys
 * are absent.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A total won through referrals, of one prize type.
 */
public class FlyyReferralData {

    @SerializedName("total_value")
    @Expose
    private int totalValue;

    @SerializedName("prize_type")
    @Expose
    private String prizeType;

    public int getTotalValue() {
        return totalValue;
    }

    public String getPrizeType() {
        return prizeType;
    }
}
