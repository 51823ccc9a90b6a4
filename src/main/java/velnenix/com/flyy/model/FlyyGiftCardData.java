/*
 * Describes one card as Gson parses it from a gift_cards entry; because it is Serializable, a
 * whole card can be put into an Intent or Bundle.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gift card on sale.
 */
public class FlyyGiftCardData implements java.io.Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept as the reply's text rather than a number, unlike currencyReq, so it must be parsed
     * before any arithmetic.
     */
    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("show_rupee_value")
    @Expose
    private boolean showRupeeValue;

    @SerializedName("sku")
    @Expose
    private String sku;

    /**
     * Stays 0 when the reply omits currency_req, since Gson leaves primitive fields at their
     * defaults; a free card and a missing key look the same.
     */
    @SerializedName("currency_req")
    @Expose
    private int currencyReq;

    @SerializedName("show_contact_number")
    @Expose
    private boolean showContactNumber;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowRupeeValue() {
        return showRupeeValue;
    }

    public String getSku() {
        return sku;
    }

    public String getValue() {
        return value;
    }

    public int getCurrencyReq() {
        return currencyReq;
    }

    public boolean isShowContactNumber() {
        return showContactNumber;
    }
}
