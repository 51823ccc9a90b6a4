/*
 * Carries a decoded transactions reply: Gson fills the success flag, the server message and the
 * transaction list from the JSON keys named in each @SerializedName, and callers read them through
 * getters.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of web_cash_transactions.
 */
public class FlyyTransactionResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("transactions")
    @Expose
    private List<FlyyTransaction> transactions;

    /**
     * getSuccess and isSuccess return the same field, which is false when the reply lacks
     * "success".
     */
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
     * Null when the reply has no "transactions" key, so check before iterating.
     */
    public List<FlyyTransaction> getTransactions() {
        return transactions;
    }
}
