/*
 * Maps a referral summary response with Gson: a success flag, a message, a referral count, and the
 * nested share data held as FlyyReferralDetails.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyReferralFigure {
    @SerializedName("referral_count")
    @Expose
    private int referralCount;

    @SerializedName("message")
    @Expose
    private String message;


    /**
     * The JSON key is "share_data" while the field and its accessors say referralData. Renaming
     * the field leaves parsing unchanged, but changing the annotation breaks the binding.
     */
    @SerializedName("share_data")
    @Expose
    private FlyyReferralDetails referralData;

    @SerializedName("success")
    @Expose
    private boolean success;


    public String getMessage() {
        return message;
    }

    public int getReferralCount() {
        return referralCount;
    }

    public FlyyReferralDetails getReferralData() {
        return referralData;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReferralCount(int referralCount) {
        this.referralCount = referralCount;
    }

    public void setReferralData(FlyyReferralDetails referralData) {
        this.referralData = referralData;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
