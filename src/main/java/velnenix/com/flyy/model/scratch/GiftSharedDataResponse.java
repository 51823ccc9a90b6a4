package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the share credit, gift share and claim calls.
 */
public class GiftSharedDataResponse {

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

    /** The gift that was claimed or credited: its stamp's logo and when it was sent. */
    @SerializedName("stamp")
    @Expose
    private SharedGiftsObject stampObject;

    public SharedGiftsObject getStampObject() {
        return stampObject;
    }
}
