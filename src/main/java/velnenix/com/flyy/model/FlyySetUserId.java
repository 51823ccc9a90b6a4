/*
 * Sent with an external user id and a referral code, and reused as the reply's type, where Gson
 * fills success and message.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body and reply of set_user_id.
 */
public class FlyySetUserId {

    @SerializedName("ext_uid")
    @Expose
    private String extUid;

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Leaves success false and message null; ext_uid and referral_code are the JSON keys the
     * server sees for these two values.
     */
    public FlyySetUserId(String extUid, String referralCode) {
        this.extUid = extUid;
        this.referralCode = referralCode;
    }

    public String getExtUid() {
        return extUid;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
