package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body and reply of buy_gift_cards.
 */
public class FlyyGiftCardOrder {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("gift_card_order")
    @Expose
    private FlyyGiftCardOrder.OrderData giftCardOrder;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("sku")
    @Expose
    private String sku;

    @SerializedName("value")
    @Expose
    private int value;

    /** An order to send. */
    public FlyyGiftCardOrder(String name, String email, String sku, int value) {
        this.name = name;
        this.email = email;
        this.sku = sku;
        this.value = value;
    }

    /** A reply made on the device, e.g. for a failed request. */
    public FlyyGiftCardOrder(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public FlyyGiftCardOrder.OrderData getGiftCardOrder() {
        return giftCardOrder;
    }

    /** The order as placed: the tokens it took from the wallet. */
    public static class OrderData {

        @SerializedName("tokens_used")
        @Expose
        private int tokensUsed;

        public int getTokensUsed() {
            return tokensUsed;
        }
    }
}
