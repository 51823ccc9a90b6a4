package velnenix.com.flyy.model;

import u8.a_2;
import u8.c_2;

public class LoginFlyyUser {
    @c_2("ext_uid")
    @a_2
    private String ext_uid;

    @c_2("success")
    @a_2
    private boolean success;

    @c_2("message")
    @a_2
    private String message;

    String user_name;

    String referral_code;

    /**
     * user_id is stored as ext_uid. user_name and referral_code have no getters here, and success
     * and message stay false and null until set.
     */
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
