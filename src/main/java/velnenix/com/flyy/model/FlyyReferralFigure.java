package velnenix.com.flyy.model;

import u8.a_2;
import u8.c_2;

/**
 * Referral summary with a count, a message, the share data and a success flag. referralCount reads
 * 0, success false and referralData null until set.
 */
public class FlyyReferralFigure {
    @c_2("referral_count")
    @a_2
    private int referralCount;

    @c_2("message")
    @a_2
    private String message;


    @c_2("share_data")
    @a_2
    private FlyyReferralDetails referralData;

    @c_2("success")
    @a_2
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
