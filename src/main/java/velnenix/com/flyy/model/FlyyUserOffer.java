/*
 * Maps one reward entry of a JSON reply onto fields through Gson: the card's state flags, its
 * display texts and links, and two nested FlyyVoucher payloads. Most fields are read-only after
 * decoding. Only the scratched and processing flags and the voucher have setters, so code can
 * update a card it already holds without decoding it again.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reward of the user: a scratch card, with the voucher or amount it holds and how it unlocks.
 */
public class FlyyUserOffer {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("ref")
    @Expose
    private String ref;

    @SerializedName("reward_type")
    @Expose
    private String rewardType;

    @SerializedName("reward_title")
    @Expose
    private String rewardTitle;

    @SerializedName("reward_logo")
    @Expose
    private String rewardLogo;

    /**
     * Decoded as an int, so a missing key leaves 0 and a non-integer JSON number makes Gson's
     * decoding fail.
     */
    @SerializedName("offer_value")
    @Expose
    private int offerValue;

    @SerializedName("offer_message")
    @Expose
    private String offerMessage;

    /**
     * created_at and offer_available_from stay raw strings; no date parsing happens here, so any
     * format handling is up to the reader.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("offer_available_from")
    @Expose
    private String offerAvailableFrom;

    /**
     * Boolean flags default to false when their key is absent, so a reply that omits "locked"
     * reads as unlocked and one that omits "available_now" reads as not available.
     */
    @SerializedName("scratched")
    @Expose
    private boolean scratched;

    @SerializedName("available_now")
    @Expose
    private boolean availableNow;

    @SerializedName("locked")
    @Expose
    private boolean locked;

    /**
     * Together with scratched, one of the two flags callers may overwrite through setters; the
     * change affects only this instance.
     */
    @SerializedName("processing")
    @Expose
    private boolean processing;

    @SerializedName("show_confetti")
    @Expose
    private boolean showConfetti;

    /**
     * deeplink and deeplink_button_text form one pair, while unlock_action, unlock_action_text,
     * unlock_deeplink and unlock_message form a separate group of unlock fields; each string is
     * null when its key is missing.
     */
    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("deeplink_button_text")
    @Expose
    private String deeplinkButtonText;

    @SerializedName("share_text")
    @Expose
    private String shareText;

    @SerializedName("unlock_action")
    @Expose
    private String unlockAction;

    @SerializedName("unlock_action_text")
    @Expose
    private String unlockActionText;

    @SerializedName("unlock_deeplink")
    @Expose
    private String unlockDeeplink;

    @SerializedName("unlock_message")
    @Expose
    private String unlockMessage;

    /**
     * voucher and sc_data decode into the same FlyyVoucher type from different keys, and only
     * voucher can be replaced through a setter.
     */
    @SerializedName("voucher")
    @Expose
    private FlyyVoucher voucher;

    @SerializedName("sc_data")
    @Expose
    private FlyyVoucher scData;

    public int getId() {
        return id;
    }

    public String getRef() {
        return ref;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getRewardLogo() {
        return rewardLogo;
    }

    public int getOfferValue() {
        return offerValue;
    }

    public String getOfferMessage() {
        return offerMessage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOfferAvailableFrom() {
        return offerAvailableFrom;
    }

    public boolean getScratched() {
        return scratched;
    }

    public void setScratched(boolean scratched) {
        this.scratched = scratched;
    }

    public boolean getAvailableNow() {
        return availableNow;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public boolean isShowConfetti() {
        return showConfetti;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDeeplinkButtonText() {
        return deeplinkButtonText;
    }

    public String getShareText() {
        return shareText;
    }

    public String getUnlockAction() {
        return unlockAction;
    }

    public String getUnlockActionText() {
        return unlockActionText;
    }

    public String getUnlockDeeplink() {
        return unlockDeeplink;
    }

    public String getUnlockMessage() {
        return unlockMessage;
    }

    public FlyyVoucher getVoucher() {
        return voucher;
    }

    public void setVoucher(FlyyVoucher voucher) {
        this.voucher = voucher;
    }

    public FlyyVoucher getScData() {
        return scData;
    }
}
