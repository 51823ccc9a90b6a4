package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gift card on sale.
 */
public class FlyyGiftCardData {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private int value;

    @SerializedName("currency_req")
    @Expose
    private int currencyReq;

    @SerializedName("show_contact_number")
    @Expose
    private boolean showContactNumber;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getCurrencyReq() {
        return currencyReq;
    }

    public boolean isShowContactNumber() {
        return showContactNumber;
    }
}
