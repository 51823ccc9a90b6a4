/*
 * One wallet entry as Gson reads it: id, credit type, message, reference, an int value, prize
 * type, an earned flag, the creation time kept as text and, for a gift card purchase, the nested
 * card.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wallet transaction; a gift card purchase carries the card.
 */
public class FlyyTransaction {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("credit_type")
    @Expose
    private String creditType;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("reference")
    @Expose
    private String reference;

    /**
     * An int, unlike the text amount inside giftCardData.
     */
    @SerializedName("value")
    @Expose
    private int value;

    @SerializedName("prize_type")
    @Expose
    private String prizeType;

    /**
     * A missing earned key reads as false, the same as an explicit false.
     */
    @SerializedName("earned")
    @Expose
    private boolean earned;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Null for entries whose reply has no gift_card_data, so read it only after a null check.
     */
    @SerializedName("gift_card_data")
    @Expose
    private FlyyMyGiftCardData giftCardData;

    public int getId() {
        return id;
    }

    public String getCreditType() {
        return creditType;
    }

    public String getMessage() {
        return message;
    }

    public String getReference() {
        return reference;
    }

    public int getValue() {
        return value;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public boolean isEarned() {
        return earned;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public FlyyMyGiftCardData getGiftCardData() {
        return giftCardData;
    }
}
