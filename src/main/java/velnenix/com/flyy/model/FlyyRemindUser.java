/*
 * Built with a user id, a voucher id and a user voucher id to send, and also used as the parsed
 * reply's type, where Gson fills success and message.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body and reply of remind_user.
 */
public class FlyyRemindUser {

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("voucher_id")
    @Expose
    private int voucherId;

    @SerializedName("user_voucher_id")
    @Expose
    private int userVoucherId;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * success stays false and message null on a request built here; the three ids are ints, so on
     * a parsed reply 0 cannot be told from a missing value.
     */
    public FlyyRemindUser(int userId, int voucherId, int userVoucherId) {
        this.userId = userId;
        this.voucherId = voucherId;
        this.userVoucherId = userVoucherId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public int getUserVoucherId() {
        return userVoucherId;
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
}
