/*
 * Holds one purchased card as Gson reads it, for example from a transaction's gift_card_data
 * object. Every field is a String, so the amount, tokens and creation time come through exactly as
 * the server wrote them.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A gift card the user bought.
 */
public class FlyyMyGiftCardData {

    @SerializedName("ref_number")
    @Expose
    private String refNumber;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("pr_name")
    @Expose
    private String prName;

    @SerializedName("pr_image")
    @Expose
    private String prImage;

    /**
     * Amount and tokens are text here, unlike the int value of a card on sale; any arithmetic
     * needs parsing first, and absent keys give null rather than 0.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("tokens")
    @Expose
    private String tokens;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getRefNumber() {
        return refNumber;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPrName() {
        return prName;
    }

    public String getPrImage() {
        return prImage;
    }

    public String getAmount() {
        return amount;
    }

    public String getTokens() {
        return tokens;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
