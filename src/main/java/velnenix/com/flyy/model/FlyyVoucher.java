package velnenix.com.flyy.model;

import android.os.Parcel;
import android.os.Parcelable;

import u8.a_2;
import u8.c_2;

/**
 * Voucher that travels between Android components through Parcelable.
 */
public class FlyyVoucher implements Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: int id, five strings, the
     * isExpired byte, expiresIn, the isExpiring byte, then three strings. Adding or reordering a
     * field must change both methods together, or values shift into the wrong fields.
     */
    protected FlyyVoucher(Parcel in) {
        id = in.readInt();
        code = in.readString();
        title = in.readString();
        details = in.readString();
        expiryDate = in.readString();
        cardTitle = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written below.
        isExpired = in.readByte() != 0;
        expiresIn = in.readString();
        isExpiring = in.readByte() != 0;
        buttonText = in.readString();
        openWith = in.readString();
        redemptionUrl = in.readString();

    }

    /**
     * Parcelable requires this public static CREATOR; Android uses it to rebuild single vouchers
     * and typed arrays.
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

    @c_2("id")
    @a_2
    private int id;

    @c_2("code")
    @a_2
    private String code;

    @c_2("title")
    @a_2
    private String title;

    @c_2("details")
    @a_2
    private String details;

    @c_2("expiry_date")
    @a_2
    private String expiryDate;

    @c_2("card_title")
    @a_2
    private String cardTitle;

    @c_2("is_expired")
    @a_2
    private boolean isExpired;

    @c_2("expires_in")
    @a_2
    private String expiresIn;

    @c_2("is_expiring")
    @a_2
    private boolean isExpiring;

    @c_2("button_text")
    @a_2
    private String buttonText;

    @c_2("open_with")
    @a_2
    private String openWith;

    @c_2("redemption_url")
    @a_2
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
     * Must mirror the constructor's read order. Each boolean goes out as one byte, 1 for true and
     * 0 for false.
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
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
