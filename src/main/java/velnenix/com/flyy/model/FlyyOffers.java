package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer; a check-in offer counts its streak of days against its milestones.
 */
public class FlyyOffers {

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
