/*
 * Models one offer as Gson parses it from get_offers and offer_details replies, including check-in
 * data: a streak, its total, a checked-in flag and a milestone list. It is Parcelable through its
 * own JSON: writeToParcel writes the whole object as one Gson string, and CREATOR parses that
 * string back into a new instance, so no per-field parcel code is needed. The setters change only
 * this instance, and a copy parcelled earlier keeps the values it had when it was written.
 */
package velnenix.com.flyy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer; a check-in offer counts its streak of days against its milestones.
 */
public class FlyyOffers implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("reward_on_every")
    @Expose
    private String rewardOnEvery;

    /**
     * Current count toward totalStreak; setStreak changes it locally, so it can differ from the
     * server's value until the offer is fetched again.
     */
    @SerializedName("streak")
    @Expose
    private int streak;

    @SerializedName("total_streak")
    @Expose
    private int totalStreak;

    /**
     * Set from checked_in, and setCheckedIn changes it on this instance only.
     */
    @SerializedName("checked_in")
    @Expose
    private boolean checkedIn;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("currency_label")
    @Expose
    private String currencyLabel;

    /**
     * The key is is_live, which does not match the field name, so the SerializedName is what binds
     * them.
     */
    @SerializedName("is_live")
    @Expose
    private boolean live;

    /**
     * Null when the reply has no milestones key; otherwise one entry per milestone, in the reply's
     * order.
     */
    @SerializedName("milestones")
    @Expose
    private List<FlyyOfferMilestones> flyyOfferMilestones;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("show_banner")
    @Expose
    private boolean showBanner;

    @SerializedName("offer_type_code")
    @Expose
    private String offerTypeCode;

    @SerializedName("offer_type_title")
    @Expose
    private String offerTypeTitle;

    @SerializedName("offer_details")
    @Expose
    private String offerDetails;

    @SerializedName("offer_terms")
    @Expose
    private String offerTerms;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("click_action")
    @Expose
    private String clickAction;

    @SerializedName("click_sub_action")
    @Expose
    private String clickSubAction;

    @SerializedName("currency_icon_url")
    @Expose
    private String currencyIconUrl;

    /**
     * A boxed Integer, so a missing or null event_id reads as null where an int would read as 0;
     * unboxing it without a null check throws.
     */
    @SerializedName("event_id")
    @Expose
    private Integer eventId;

    @SerializedName("starts_at")
    @Expose
    private String startsAt;

    @SerializedName("ends_at")
    @Expose
    private String endsAt;

    @SerializedName("show_referral_button")
    @Expose
    private boolean showReferralButton;

    @SerializedName("show_history")
    @Expose
    private boolean showHistory;

    @SerializedName("toolbar_item_color")
    @Expose
    private String toolbarItemColor;

    /**
     * This and detailsScreen are int codes taken straight from the reply; each is 0 when its key
     * is absent, which cannot be told from an explicit 0.
     */
    @SerializedName("offer_details_screen")
    @Expose
    private int offerDetailsScreen;

    @SerializedName("details_screen")
    @Expose
    private int detailsScreen;

    @SerializedName("current_level")
    @Expose
    private String currentLevel;

    @SerializedName("current_level_icon_url")
    @Expose
    private String currentLevelIconUrl;

    /**
     * Null when currencies is absent; each element becomes a FlyyCurrency.
     */
    @SerializedName("currencies")
    @Expose
    private ArrayList<FlyyCurrency> flyyCurrencies;

    /**
     * The field name differs from the show_tnc key, and isToShowTnc reads it.
     */
    @SerializedName("show_tnc")
    @Expose
    private boolean toShowTnc;

    @SerializedName("tnc_accepted")
    @Expose
    private boolean tncAccepted;

    /**
     * Holds the tnc text despite the field name tcn; its getter is getTcn, and the key must stay
     * tnc for Gson to fill it.
     */
    @SerializedName("tnc")
    @Expose
    private String tcn;

    /** Parcelled as its JSON, so the fragment that reads it gets every field back. */
    public static final Creator<FlyyOffers> CREATOR = new Creator<FlyyOffers>() {
        // Reads the single string that writeToParcel wrote and parses it with a fresh Gson, so the
        // result is a new object; the read must mirror the write with exactly one readString, or
        // the parcel's position goes out of step.
        @Override
        public FlyyOffers createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), FlyyOffers.class);
        }

        @Override
        public FlyyOffers[] newArray(int size) {
            return new FlyyOffers[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public boolean isToShowTnc() {
        return toShowTnc;
    }

    public boolean isTncAccepted() {
        return tncAccepted;
    }

    /**
     * Changes only this instance; to carry the change to another screen, the offer must be
     * parcelled after this call.
     */
    public void setTncAccepted(boolean tncAccepted) {
        this.tncAccepted = tncAccepted;
    }

    public String getTcn() {
        return tcn;
    }

    public int getId() {
        return id;
    }

    public String getRewardOnEvery() {
        return rewardOnEvery;
    }

    public int getStreak() {
        return streak;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public int getTotalStreak() {
        return totalStreak;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Overwrites button_text locally; FlyyOfferDetail keeps its own separate button text.
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public boolean isLive() {
        return live;
    }

    public List<FlyyOfferMilestones> getFlyyOfferMilestones() {
        return flyyOfferMilestones;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public String getOfferTypeCode() {
        return offerTypeCode;
    }

    public String getOfferTypeTitle() {
        return offerTypeTitle;
    }

    public String getOfferDetails() {
        return offerDetails;
    }

    public String getOfferTerms() {
        return offerTerms;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getClickSubAction() {
        return clickSubAction;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public boolean isShowReferralButton() {
        return showReferralButton;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public String getToolbarItemColor() {
        return toolbarItemColor;
    }

    public int getOfferDetailsScreen() {
        return offerDetailsScreen;
    }

    public int getDetailsScreen() {
        return detailsScreen;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentLevelIconUrl() {
        return currentLevelIconUrl;
    }

    public ArrayList<FlyyCurrency> getFlyyCurrencies() {
        return flyyCurrencies;
    }
}
