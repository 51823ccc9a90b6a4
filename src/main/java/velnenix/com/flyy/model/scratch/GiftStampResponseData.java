/*
 * Decodes a gift reply into a success flag, a message and a share link string.
 */
package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of gift_stamp.
 */
public class GiftStampResponseData {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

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
     * Null when the reply has no share_link key, so check it before use.
     */
    @SerializedName("share_link")
    @Expose
    private String shareLink;

    public String getShareLink() {
        return shareLink;
    }
}
