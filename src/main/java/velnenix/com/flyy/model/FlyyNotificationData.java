/*
 * Sent with a notification's id and campaign id. The same type is reused as the parsed reply,
 * whose success flag and message say whether the server recorded the report.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notification or popup reported as received or clicked.
 */
public class FlyyNotificationData {

    @SerializedName("notification_id")
    @Expose
    private int notificationId;

    @SerializedName("campaign_id")
    @Expose
    private int campaignId;

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Leaves success false and message null; those two are set only when Gson builds an instance
     * from a reply.
     */
    public FlyyNotificationData(int notificationId, int campaignId) {
        this.notificationId = notificationId;
        this.campaignId = campaignId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getCampaignId() {
        return campaignId;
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
