/*
 * Gson fills two separate lists from the reply, per-user entries as FlyyReferralHistoryData and
 * per-prize-type totals as FlyyReferralData, beside the success flag and message.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of referral_history.
 */
public class FlyyReferralHistory {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Each list is null when its key is absent, and the two are not linked by index, so their
     * lengths can differ.
     */
    @SerializedName("referral_history")
    @Expose
    private List<FlyyReferralHistoryData> referralHistory;

    @SerializedName("referral_data")
    @Expose
    private List<FlyyReferralData> referralData;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<FlyyReferralHistoryData> getReferralHistory() {
        return referralHistory;
    }

    public List<FlyyReferralData> getReferralData() {
        return referralData;
    }
}
