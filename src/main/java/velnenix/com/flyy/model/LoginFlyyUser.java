/*
 * Combines values set through the constructor (a user id stored as ext_uid, a user name and a
 * referral code) with success and message fields that only Gson or the setters fill.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginFlyyUser {
    @SerializedName("ext_uid")
    @Expose
    private String ext_uid;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * user_name and referral_code have no annotation or accessors, so Gson maps them by their own
     * field names, and nothing in this class reads them back.
     */
    String user_name;

    String referral_code;

    public LoginFlyyUser(String user_id,String user_name,String referral_code) {
        this.ext_uid = user_id;
        this.user_name = user_name;
        this.referral_code = referral_code;
    }

    public String getExt_uid() {
        return ext_uid;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setExt_uid(String ext_uid) {
        this.ext_uid = ext_uid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
