/*
 * Holds one check-in offer as Gson maps it from JSON, with each field bound to the JSON key named
 * in its annotation, including a list of milestones and two streak counters. Nothing here computes
 * or checks values: getters return fields as stored and setters replace them. A key absent from
 * the JSON leaves a String or list null, an int zero and a boolean false.
 */
package velnenix.com.flyy.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FlyyCheckInOffer {

    @SerializedName("button_text")
    String buttonText;
    @SerializedName("checked_in")
    boolean checkedIn;
    @SerializedName("currency_icon_url")
    String currencyIconUrl;
    @SerializedName("deeplink")
    String deepLink;
    @SerializedName("description")
    String description;
    @SerializedName("event_id")
    String eventId;
    /**
     * Stays null rather than empty when the JSON has no "milestones" key, so callers iterating it
     * must check for null first; the getter returns this same list, so changes made through it
     * alter this object.
     */
    @SerializedName("milestones")
    ArrayList<FlyyOfferMilestones> flyyOfferMilestonesArrayList;
    @SerializedName("id")
    int id;
    @SerializedName("image_url")
    String imageUrl;
    /**
     * The field is named isLive, so its accessors are isLive() and setLive(); Gson binds it to
     * "is_live" through the annotation, not through the field name.
     */
    @SerializedName("is_live")
    boolean isLive;
    @SerializedName("offer_terms")
    String offerTerms;
    @SerializedName("offer_type_title")
    String offerTypeTitle;
    @SerializedName("reward_on_every")
    String rewardOnEvery;
    @SerializedName("show_banner")
    boolean showBanner;
    /**
     * streak and totalStreak are two separate ints from the JSON; nothing here keeps streak within
     * totalStreak or rejects a negative value.
     */
    @SerializedName("streak")
    int streak;
    @SerializedName("total_streak")
    int totalStreak;


    public String getButtonText() {
        return buttonText;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public ArrayList<FlyyOfferMilestones> getFlyyOfferMilestonesArrayList() {
        return flyyOfferMilestonesArrayList;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferTerms() {
        return offerTerms;
    }

    public String getOfferTypeTitle() {
        return offerTypeTitle;
    }

    public String getRewardOnEvery() {
        return rewardOnEvery;
    }

    public int getStreak() {
        return streak;
    }

    public int getTotalStreak() {
        return totalStreak;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setCurrencyIconUrl(String currencyIconUrl) {
        this.currencyIconUrl = currencyIconUrl;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFlyyOfferMilestonesArrayList(ArrayList<FlyyOfferMilestones> flyyOfferMilestonesArrayList) {
        this.flyyOfferMilestonesArrayList = flyyOfferMilestonesArrayList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The parameter name differs from the field name, so no this qualifier is needed to assign
     * isLive.
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    public void setOfferTerms(String offerTerms) {
        this.offerTerms = offerTerms;
    }

    public void setOfferTypeTitle(String offerTypeTitle) {
        this.offerTypeTitle = offerTypeTitle;
    }

    public void setRewardOnEvery(String rewardOnEvery) {
        this.rewardOnEvery = rewardOnEvery;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public void setTotalStreak(int totalStreak) {
        this.totalStreak = totalStreak;
    }


}
