package velnenix.com.flyy.model;

import android.os.Parcel;
import android.os.Parcelable;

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

    @SerializedName("streak")
    @Expose
    private int streak;

    @SerializedName("total_streak")
    @Expose
    private int totalStreak;

    @SerializedName("checked_in")
    @Expose
    private boolean checkedIn;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("currency_label")
    @Expose
    private String currencyLabel;

    @SerializedName("is_live")
    @Expose
    private boolean live;

    @SerializedName("milestones")
    @Expose
    private List<FlyyOfferMilestones> flyyOfferMilestones;

    @SerializedName("show_tnc")
    @Expose
    private boolean toShowTnc;

    @SerializedName("tnc_accepted")
    @Expose
    private boolean tncAccepted;

    @SerializedName("tnc")
    @Expose
    private String tcn;

    /** Parcelled as its JSON, so the fragment that reads it gets every field back. */
    public static final Creator<FlyyOffers> CREATOR = new Creator<FlyyOffers>() {
        @Override
        public FlyyOffers createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), FlyyOffers.class);
        }

        @Override
        public FlyyOffers[] newArray(int size) {
            return new FlyyOffers[size];
        }
    };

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
}
