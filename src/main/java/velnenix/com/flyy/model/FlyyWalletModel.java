/*
 * Decodes a wallet reply into a success flag, a message, the active FlyyCurrency and a list of
 * FlyyWalletData balances.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of web_wallet, kept as JSON under "_flyy_sp_wallet_data".
 */
public class FlyyWalletModel {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("active_currency")
    @Expose
    private FlyyCurrency activeCurrency;

    /**
     * The Java name differs from the "wallet" JSON key; the field can be renamed safely, but
     * changing the annotation breaks decoding of replies and of JSON already stored.
     */
    @SerializedName("wallet")
    @Expose
    private List<FlyyWalletData> flyyWalletData;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public FlyyCurrency getActiveCurrency() {
        return activeCurrency;
    }

    public List<FlyyWalletData> getFlyyWalletData() {
        return flyyWalletData;
    }
}
