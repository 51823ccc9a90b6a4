/*
 * Holds one refer-and-earn offer as Gson maps it from JSON: display text, an image and a currency
 * icon with its label, FAQ and terms links, and the list of offer events, each of which carries
 * its own reward bounds. Getters and setters pass fields through unchanged.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FlyyOfferReferAndEarnResponse {

    @SerializedName("button_text")
    String buttonText;

    @SerializedName("currency_icon_url")
    String currencyIconUrl;

    @SerializedName("currency_label")
    String currencyLabel;

    @SerializedName("details")
    String details;

    @SerializedName("faqs_link")
    String faqsLink;

    /**
     * This id is an int, while each event's id in FlyyOfferEventsResponse is a String, so the two
     * cannot be compared directly.
     */
    @SerializedName("id")
    int id;

    @SerializedName("image_url")
    String imageUrl;

    /**
     * The field is declared as a List, so Gson chooses the concrete list type. It stays null when
     * the key is missing, and the getter returns this same list rather than a copy.
     */
    @SerializedName("offer_events")
    List<FlyyOfferEventsResponse> offerEvents;

    @SerializedName("tnc_link")
    String tncLink;


    public String getButtonText() {
        return buttonText;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public String getDetails() {
        return details;
    }

    public String getFaqsLink() {
        return faqsLink;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<FlyyOfferEventsResponse> getOfferEvents() {
        return offerEvents;
    }

    public String getTncLink() {
        return tncLink;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCurrencyIconUrl(String currencyIconUrl) {
        this.currencyIconUrl = currencyIconUrl;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setFaqsLink(String faqsLink) {
        this.faqsLink = faqsLink;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOfferEvents(List<FlyyOfferEventsResponse> offerEvents) {
        this.offerEvents = offerEvents;
    }

    public void setTncLink(String tncLink) {
        this.tncLink = tncLink;
    }


}
