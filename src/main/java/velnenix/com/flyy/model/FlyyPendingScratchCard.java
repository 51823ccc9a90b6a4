/*
 * Tells whether a scratch card is waiting. Besides success and message, Gson fills the pending
 * flag and, for that card, a reference number, a title and a confetti flag.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of check_pending_sc.
 */
public class FlyyPendingScratchCard {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("pending")
    @Expose
    private boolean pending;

    @SerializedName("ref_num")
    @Expose
    private String refNum;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("show_confetti")
    @Expose
    private boolean showConfetti;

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
     * A missing pending key reads as false, the same as no card pending; refNum and title are null
     * whenever their keys are absent.
     */
    public boolean isPending() {
        return pending;
    }

    public String getRefNum() {
        return refNum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowConfetti() {
        return showConfetti;
    }
}
