/*
 * Read-only referral share data parsed from JSON: a code, a link, a referral message and a share
 * message. With no setters or constructor, Gson's reflection is the only writer of these fields,
 * and a missing key makes its getter return null.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyReferralDetails {

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    @SerializedName("referral_link")
    @Expose
    private String referralLink;

    @SerializedName("referral_message")
    @Expose
    private String referralMessage;

    @SerializedName("share_message")
    @Expose
    private String shareMessage;

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getReferralMessage() {
        return referralMessage;
    }

    public String getShareMessage() {
        return shareMessage;
    }


}
