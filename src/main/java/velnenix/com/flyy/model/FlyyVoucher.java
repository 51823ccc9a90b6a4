/*
 * Holds a voucher parsed from JSON by Gson and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, with each boolean stored as one byte, because a Parcel is read back strictly in sequence.
 */
package velnenix.com.flyy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyVoucher implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later read and produces wrong values.
     */
    protected FlyyVoucher(Parcel in) {
        id = in.readInt();
        code = in.readString();
        title = in.readString();
        details = in.readString();
        expiryDate = in.readString();
        cardTitle = in.readString();
        // writeToParcel stores 1 for true and 0 for false, and any nonzero byte reads back as
        // true.
        isExpired = in.readByte() != 0;
        expiresIn = in.readString();
        isExpiring = in.readByte() != 0;
        buttonText = in.readString();
        openWith = in.readString();
        redemptionUrl = in.readString();

    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<FlyyVoucher> CREATOR = new Creator<FlyyVoucher>() {
        @Override
        public FlyyVoucher createFromParcel(Parcel in) {
            return new FlyyVoucher(in);
        }

        @Override
        public FlyyVoucher[] newArray(int size) {
            return new FlyyVoucher[size];
        }
    };

    /**
     * A missing "id" key leaves zero, and writeInt and readInt carry the value across the parcel
     * unchanged.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    @SerializedName("card_title")
    @Expose
    private String cardTitle;

    /**
     * Both expiry flags come straight from the JSON; nothing here derives them from expiryDate or
     * expiresIn, which stay plain strings.
     */
    @SerializedName("is_expired")
    @Expose
    private boolean isExpired;

    @SerializedName("expires_in")
    @Expose
    private String expiresIn;

    @SerializedName("is_expiring")
    @Expose
    private boolean isExpiring;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("open_with")
    @Expose
    private String openWith;

    @SerializedName("redemption_url")
    @Expose
    private String redemptionUrl;

    public String getButtonText() {
        return buttonText;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getId() {
        return id;
    }

    public String getOpenWith() {
        return openWith;
    }

    public String getRedemptionUrl() {
        return redemptionUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isExpiring() {
        return isExpiring;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpiring(boolean expiring) {
        isExpiring = expiring;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpenWith(String openWith) {
        this.openWith = openWith;
    }

    public void setRedemptionUrl(String redemptionUrl) {
        this.redemptionUrl = redemptionUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * The flags argument is ignored. The write order here is the contract that the Parcel
     * constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(expiryDate);
        dest.writeString(cardTitle);
        dest.writeByte((byte) (isExpired ? 1 : 0));
        dest.writeString(expiresIn);
        dest.writeByte((byte) (isExpiring ? 1 : 0));
        dest.writeString(buttonText);
        dest.writeString(openWith);
        dest.writeString(redemptionUrl);

    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
