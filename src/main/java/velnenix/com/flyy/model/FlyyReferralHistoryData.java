/*
 * One referred user as Gson reads it: id and name, the offer they came through, the total won, the
 * currency's label and icon, the remind_user flag, and that offer's events, each parsed as a
 * FlyyOfferEvent.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A referred user, what was won through them and the events they completed.
 */
public class FlyyReferralHistoryData {

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("offer_id")
    @Expose
    private int offerId;

    /**
     * An int total that is 0 when absent; it is not summed here from offerEvents, so the two can
     * disagree if the reply's values do.
     */
    @SerializedName("total_amount_won")
    @Expose
    private int totalAmountWon;

    @SerializedName("currency_icon_url")
    @Expose
    private String currencyIconUrl;

    @SerializedName("currency_label")
    @Expose
    private String currencyLabel;

    @SerializedName("remind_user")
    @Expose
    private boolean remindUser;

    /**
     * Null when offer_events is absent; the order follows the reply.
     */
    @SerializedName("offer_events")
    @Expose
    private List<FlyyOfferEvent> offerEvents;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getOfferId() {
        return offerId;
    }

    public int getTotalAmountWon() {
        return totalAmountWon;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public boolean isRemindUser() {
        return remindUser;
    }

    public List<FlyyOfferEvent> getOfferEvents() {
        return offerEvents;
    }
}
