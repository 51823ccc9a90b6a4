package velnenix.com.flyy.model;

import u8.a_2;
import u8.c_2;

/**
 * Read-only referral share data: there are no setters, so these strings change only when the
 * fields themselves are written.
 */
public class FlyyReferralDetails {

    @c_2("referral_code")
    @a_2
    private String referralCode;

    @c_2("referral_link")
    @a_2
    private String referralLink;

    @c_2("referral_message")
    @a_2
    private String referralMessage;

    @c_2("share_message")
    @a_2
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
