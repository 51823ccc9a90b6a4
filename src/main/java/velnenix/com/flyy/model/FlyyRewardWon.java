/*
 * Describes a reward popup: title, message, button text, an action type and action, a reference
 * number and a confetti flag, filled either by Gson from a reply or by the constructor.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A won reward as the popup shows it.
 */
public class FlyyRewardWon {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("action_type")
    @Expose
    private String actionType;

    @SerializedName("action")
    @Expose
    private String action;

    /**
     * Never set by the constructor, so a popup built on the device has a null refNum.
     */
    @SerializedName("ref_num")
    @Expose
    private String refNum;

    @SerializedName("show_confetti")
    @Expose
    private boolean showConfetti;

    /** A reward popup built on the device, e.g. from a notification; its button opens the deeplink. */
    public FlyyRewardWon(String title, String message, String buttonText, String deeplink, boolean showConfetti) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        // Fixed to "deeplink" for every instance built here, so action always holds the deeplink
        // passed in; instances from Gson take whatever action_type the reply holds.
        this.actionType = "deeplink";
        this.action = deeplink;
        this.showConfetti = showConfetti;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAction() {
        return action;
    }

    public String getRefNum() {
        return refNum;
    }

    public boolean isShowConfetti() {
        return showConfetti;
    }
}
