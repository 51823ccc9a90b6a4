/*
 * Gson fills a success flag, a message and the list of cards from the reply, each element parsed
 * as FlyyGiftCardData.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of gift_cards.
 */
public class FlyyGiftCard {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("gift_cards")
    @Expose
    private List<FlyyGiftCardData> giftCards;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null, not an empty list, when the reply has no gift_cards key, so check before iterating.
     */
    public List<FlyyGiftCardData> getGiftCards() {
        return giftCards;
    }
}
