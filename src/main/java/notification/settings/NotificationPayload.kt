package notification.settings

import com.google.gson.annotations.SerializedName

/**
 * The data of a push message, as HomeActivity reads it from the notification extras and
 * ForegroundNotificationService fills it with Gson from the message's data map.
 */
class NotificationPayload : java.io.Serializable {
    @SerializedName("campaign_id")
    var campaignId: Int = 0
    var title: String? = null
    var body: String? = null
    var message: String? = null
    @SerializedName("step_id")
    var stepId: String? = null
    @SerializedName("task_id")
    var taskId: String? = null
    var notificationType: String? = null
    var type: String? = null
    var id: String? = null
    @SerializedName("video_url")
    var videoUrl: String? = null
    var videoId: String? = null
    var postId: String? = null
    var responseId: String? = null
    var imageUrl: String? = null
    var channelId: String? = null
    var rewardMessage: String? = null
    var rewardData: String? = null
}
