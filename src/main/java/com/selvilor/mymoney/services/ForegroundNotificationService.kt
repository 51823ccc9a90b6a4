/*
 * Receives Firebase push messages and device tokens for the app. Messages that MoEngage recognises
 * from their data map are handed to that SDK. Any other message is read into a NotificationPayload
 * by passing its data map through Gson, matched by its type string to a PendingIntent for a target
 * screen, and posted through showNotification. showMessageNotification decides whether the title,
 * body, image and channel come from the Firebase notification block or from the data payload. A
 * new token is stored locally first, and then, for a logged-in user with a user id, it is sent to
 * the backend and to MoEngage.
 */
package com.selvilor.mymoney.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import data.repository.UserProfileRepository
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.selvilor.mymoney.R
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.campaign.StepDetailActivity
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivity
import com.selvilor.mymoney.helpDeskVideosListing.HelpDeskVideosActivity
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.notification.UpdatePushTokenRequest
import com.selvilor.mymoney.post.ActivityPostDetail
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.splash.SplashActivity
import com.selvilor.mymoney.task.ui.TaskActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import notification.settings.NotificationPayload
import velnenix.com.flyy.views.FlyyRewardsActivity
import com.selvilor.mymoney.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.InputStream
import java.net.URL
import javax.inject.Inject

@AndroidEntryPoint
class ForegroundNotificationService : Hilt_ForegroundNotificationService() {

    /**
     * Holds the picture downloaded by the latest showNotification call, and it is read only within
     * that same call.
     */
    private var notificationBitmap: Bitmap? = null

    /**
     * Hilt injects this while the generated base class runs onCreate. onNewToken uses it to store
     * the token and to read the login state and ids.
     */
    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    /**
     * Only onNewToken uses this, to send a refreshed token to the backend.
     */
    @Inject
    lateinit var userProfileRepository: UserProfileRepository
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * The MoEngage check looks only at the data map, so the Firebase notification block plays no
     * part in choosing between the two paths.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteMessage.data)) {
            MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, remoteMessage.data)
        } else {
            handleRemoteMessage(remoteMessage)
        }
    }

    /**
     * Builds and shows a notification for a message that is not from MoEngage. It returns early
     * when there is nothing to show or the JSON is malformed. Otherwise the resolved type picks
     * the target screen. Any other exception raised while building the intent or the notification
     * is logged rather than rethrown, so a bad payload simply produces no notification.
     */
    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        var msg = remoteMessage.data["message"]
        // When there is no "message" key, msg falls back to the map's string form, and even an
        // empty map gives "{}". So only an explicit blank "message" value stops processing here.
        if (msg == null) {
            msg = remoteMessage.data.toString()
        }
        if (msg == null || msg.isBlank()) {
            return
        }
        var notificationPayload: NotificationPayload?
        try {
            // The data map holds only strings, so it is serialised to JSON and read back as
            // NotificationPayload. Every field therefore arrives as text, which is why the step
            // and task ids are parsed with toInt further down.
            val json = Gson().toJson(remoteMessage.data)
            notificationPayload = Gson().fromJson(json, NotificationPayload::class.java)
        } catch (ex: JsonSyntaxException) {
            timber.log.Timber.e(ex, "Notification Json parsing error")
            return
        }
        if (notificationPayload != null) {
            try {
                // Every target shares request code 0 and FLAG_UPDATE_CURRENT. Pending intents for
                // the same activity class therefore match each other, because extras are ignored
                // when matching, and the newest extras replace the older ones. On Android 12 and
                // later a mutability flag must be given, which is why FLAG_IMMUTABLE is added
                // there.
                fun createPendingIntent(intent: Intent): PendingIntent {
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.getActivity(
                            this@ForegroundNotificationService,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    else PendingIntent.getActivity(
                        this@ForegroundNotificationService,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                // This is the fallback route. It opens SplashActivity with the whole parsed
                // payload attached as the "data" extra.
                fun splashIntent(): PendingIntent {
                    val intent = Intent(this@ForegroundNotificationService, SplashActivity::class.java)
                    // A service context can only start an activity with NEW_TASK. CLEAR_TASK drops
                    // any existing back stack, so the target opens as the only screen. Each intent
                    // built in this method uses the same pair of flags.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("data", notificationPayload)
                    return createPendingIntent(intent)
                }

                // The notif_center type and the two group types use this helper. HomeActivity
                // receives a "notificationExtras" bundle holding the raw type and isForeground
                // "1", for example type "group_new_post".
                fun homeBundleIntent(type: String?): PendingIntent {
                    val intent = Intent(this@ForegroundNotificationService, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    val bundle = Bundle()
                    bundle.putString("type", type)
                    bundle.putString("isForeground", "1")
                    intent.putExtra("notificationExtras", bundle)
                    return createPendingIntent(intent)
                }

                // The bank-details and PAN-card types share this helper, and both land on
                // PaymentDetailActivity with type "25".
                fun paymentIntent(): PendingIntent {
                    val intent = Intent(this@ForegroundNotificationService, PaymentDetailActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("type", "25")
                    return createPendingIntent(intent)
                }

                // notificationType takes precedence over type. For example, a payload with type
                // "dob" and no notificationType routes to the "dob" branch. A payload with neither
                // field gives null, which matches no string branch and falls through to else.
                val type = if (notificationPayload.notificationType != null) notificationPayload.notificationType else notificationPayload.type
                // Each branch yields the PendingIntent for the screen a tap should open, or null
                // when nothing should be posted. The "type" string extras are passed to the
                // targets exactly as written.
                val pendingIntent = when (type) {
                    "referral" -> {
                        val intent = Intent(this@ForegroundNotificationService, ReferMyMoneyActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        createPendingIntent(intent)
                    }

                    "my_money_earnings" -> {
                        val intent = Intent(this@ForegroundNotificationService, EarningDashboardActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        createPendingIntent(intent)
                    }

                    "mymoney_bankdetails",
                    "mymoney_pancard" -> {
                        paymentIntent()
                    }

                    "personal_info" -> {
                        // The profile-related types below all open ProfileDetailActivity and
                        // differ only in the "type" code they pass.
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "39")
                        createPendingIntent(intent)
                    }

                    "facebook_info" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "55")
                        createPendingIntent(intent)
                    }

                    "whatsapp_info" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "56")
                        createPendingIntent(intent)
                    }

                    "instagram_info" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "54")
                        createPendingIntent(intent)
                    }

                    "youtube_info" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "75")
                        createPendingIntent(intent)
                    }

                    "instagram_connect" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "53")
                        createPendingIntent(intent)
                    }

                    "dob" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "59")
                        createPendingIntent(intent)
                    }

                    "family_detail" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "52")
                        createPendingIntent(intent)
                    }

                    "mymoney_settings" -> {
                        val intent = Intent(this@ForegroundNotificationService, ProfileDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "47")
                        createPendingIntent(intent)
                    }

                    "campaign_listing" -> {
                        // This branch passes "type" as a plain extra, unlike the bundle form that
                        // homeBundleIntent uses for the same activity.
                        val intent = Intent(this@ForegroundNotificationService, HomeActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "21")
                        createPendingIntent(intent)
                    }

                    "notif_center",
                    "group_new_post",
                    "group_membership" -> {
                        homeBundleIntent(type)
                    }

                    "scratch_card" -> {
                        val intent = Intent(this@ForegroundNotificationService, FlyyRewardsActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        createPendingIntent(intent)
                    }

                    "step_detail_auto_scroll",
                    "step_detail" -> {
                        // stepId must be present and non-blank. A missing id throws at the !! and
                        // a non-numeric id throws in toInt, and the catch at the end of this
                        // method logs either one. A blank id yields null.
                        if (notificationPayload.stepId!!.trim().isNotEmpty()) {
                            val intent = Intent(this@ForegroundNotificationService, StepDetailActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.putExtra("type", "49")
                            intent.putExtra("stepId", notificationPayload.stepId!!.toInt())
                            createPendingIntent(intent)
                        } else {
                            null
                        }
                    }

                    "steps_listing" -> {
                        // This applies the same checks as the step branch, to taskId. campaignId
                        // is forwarded as the payload holds it, without parsing.
                        if (notificationPayload.taskId!!.trim().isNotEmpty()) {
                            val intent = Intent(this@ForegroundNotificationService, TaskActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.putExtra("type", "48")
                            intent.putExtra("campaignId", notificationPayload.campaignId)
                            intent.putExtra("taskId", notificationPayload.taskId!!.toInt())
                            createPendingIntent(intent)
                        } else {
                            null
                        }
                    }

                    "campaign_detail" -> {
                        val intent = Intent(this@ForegroundNotificationService, CampaignDetailActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("type", "23")
                        intent.putExtra("campaignId", notificationPayload.campaignId)
                        createPendingIntent(intent)
                    }

                    "campaign_completion_popup" -> {
                        // The two popup types open the same CampaignStatusActivity and differ only
                        // in their notif_type extra.
                        val intent = Intent(this@ForegroundNotificationService, CampaignStatusActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("notif_type", "campaign_completion_popup")
                        intent.putExtra("campaignId", notificationPayload.campaignId)
                        createPendingIntent(intent)
                    }

                    "earnings_page_popup" -> {
                        val intent = Intent(this@ForegroundNotificationService, CampaignStatusActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("notif_type", "earnings_page_popup")
                        intent.putExtra("campaignId", notificationPayload.campaignId)
                        createPendingIntent(intent)
                    }

                    "helpdesk_videos" -> {
                        // This reaches HomeActivity through the same "notificationExtras" bundle
                        // as homeBundleIntent, but without the isForeground entry.
                        val intent = Intent(this@ForegroundNotificationService, HomeActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        val bundle = Bundle()
                        bundle.putString("type", "helpdesk_videos")
                        intent.putExtra("notificationExtras", bundle)
                        createPendingIntent(intent)
                    }

                    "helpdesk_video_listing" -> {
                        // The listing and player types open their own activities and set
                        // notificationType to the branch name, so the target can tell it was
                        // launched from a push.
                        val intent = Intent(this@ForegroundNotificationService, HelpDeskVideosActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("notificationType", "helpdesk_video_listing")
                        intent.putExtra("id", notificationPayload.id)
                        createPendingIntent(intent)
                    }

                    "helpdesk_video_player" -> {
                        val intent = Intent(this@ForegroundNotificationService, VideoPlayerActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("notificationType", "helpdesk_video_player")
                        intent.putExtra("url", notificationPayload.videoUrl)
                        intent.putExtra("videoId", notificationPayload.videoId)
                        createPendingIntent(intent)
                    }

                    "group_new_reply" -> {
                        val intent = Intent(this@ForegroundNotificationService, ActivityPostDetail::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("notificationType", "group_new_reply")
                        intent.putExtra("postId", notificationPayload.postId)
                        intent.putExtra("responseId", notificationPayload.responseId)
                        intent.putExtra("parentId", notificationPayload.responseId)
                        createPendingIntent(intent)
                    }

                    "group_new_response" -> {
                        val intent = Intent(this@ForegroundNotificationService, ActivityPostDetail::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("postId", notificationPayload.postId)
                        createPendingIntent(intent)
                    }

                    "reward_received" -> {
                        // This branch shows the reward through FlyyManager directly instead of
                        // building a tap target, and then yields null for the when.
                        if (applicationContext != null) {
                            velnenix.com.flyy.FlyyManager.showScratchRewardWon(
                                applicationContext,
                                notificationPayload.title,
                                notificationPayload.rewardMessage,
                                true,
                                notificationPayload.rewardData
                            )
                        }
                        null
                    }

                    else -> {
                        // An unknown or missing type opens the splash screen with the full
                        // payload.
                        splashIntent()
                    }
                }

                // pendingIntent is null for reward_received and for the step or task types when
                // their id is blank. In those cases the !! throws, the catch below logs it, and no
                // system notification is posted.
                showMessageNotification(
                    remoteMessage,
                    notificationPayload,
                    pendingIntent!!,
                    "article_details ----- Notification Message --- ",
                    "article_details ----- Notification MixFeedData"
                )
            } catch (e: Exception) {
                timber.log.Timber.d(e)
            }
        }
    }

    /**
     * Picks the source of the visible text. When Firebase delivered a notification block, its
     * title, body and channel are used, along with its image URL if one is set; otherwise the
     * payload's imageUrl is used. For example, a block with no image plus a payload imageUrl shows
     * the block's text with the payload's picture. Without a block, everything comes from the
     * payload.
     */
    private fun showMessageNotification(
        remoteMessage: RemoteMessage,
        article: NotificationPayload,
        intent: PendingIntent,
        logTitle: String,
        logData: String
    ) {
        val notification = remoteMessage.notification
        if (notification != null) {
            val title = notification.title
            val body = notification.body
            if (notification.imageUrl != null) {
                showNotification(title, body, notification.imageUrl.toString(), intent, notification.channelId)
            } else {
                showNotification(title, body, article.imageUrl, intent, notification.channelId)
            }
        } else {

            showNotification(article.title, article.body, article.imageUrl, intent, article.channelId)

        }
    }

    /**
     * Firebase calls this when it issues a new token. The token is saved locally before any login
     * check, so it is kept even when no user is signed in. The backend update and the MoEngage
     * hand-off happen only for a logged-in user with a non-blank userId. They run on a new IO
     * scope that is not tied to the service's lifetime.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        timber.log.Timber.d("TOKEN ------ $token")
        CoroutineScope(Dispatchers.IO).launch {
            userPreferencesRepository.saveFcmToken(token)

            // first() reads the currently stored preferences once instead of collecting the flow.
            val preferences = userPreferencesRepository.userPreferencesFlow.first()
            if (!preferences.isLoggedIn) return@launch

            val userId = preferences.userId
            if (userId.isNullOrBlank()) return@launch

            val request = UpdatePushTokenRequest(
                sqlId = preferences.sqlId,
                dynamoID = preferences.userId,
                fcmToken = token,
                pushToken = token,
                deviceType = "android",
                appVersion = "1"
            )

            userProfileRepository.updatePushToken(request = request)

            // MoEngage receives the token only after updatePushToken returns. If that call throws,
            // this line is skipped.
            MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
        }
    }

    /**
     * Downloads the optional image, registers the target channel with its sound, and posts the
     * notification. The id is always 0, so each new notification replaces the one shown before it.
     */
    fun showNotification(
        title: String?,
        body: String?,
        imageUrl: String?,
        intent: PendingIntent, channel: String?
    ) {
        // The bitmap is cleared first so that a picture from an earlier call is never shown again.
        notificationBitmap = null
        try {
            // A null or malformed URL, a network error, or content that is not an InputStream all
            // throw and are caught here, leaving the bitmap null. The download blocks the calling
            // thread, and use closes the stream afterwards.
            val url = URL(imageUrl)
            notificationBitmap = (url.content as InputStream).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
        // A push that names no channel goes on the app's own channel, made at start.
        val channelId = channel ?: "TestChannel"
        val channelName = "YOUR_CHANNEL_NAME"
        val notificationBuilder: NotificationCompat.Builder
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8. Registering an id that already exists is allowed,
        // but the system keeps the sound and importance from the first registration, so the sound
        // chosen below only takes effect the first time a given id is seen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "YOUR_NOTIFICATION_CHANNEL_DISCRIPTION"
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // Channel ids containing "coin" get the bundled coin sound; all others get the default
            // notification tone.
            if (channelId!!.contains("coin")) {
                channel.setSound(
                    Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.coin_money_new),
                    audioAttributes
                )
            } else {
                channel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    audioAttributes
                )
            }
            notificationManager.createNotificationChannel(channel)
        }
        // A non-empty imageUrl selects the big-picture style even when the download failed, in
        // which case bigPicture receives null.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            notificationBuilder = NotificationCompat.Builder(applicationContext, channelId!!)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.notification_icon
                    )
                )
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(notificationBitmap))
                .setContentIntent(intent)
        } else {
            notificationBuilder = NotificationCompat.Builder(applicationContext, channelId!!)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.notification_icon
                    )
                )
                .setContentIntent(intent)
        }
        // NotificationManagerCompat posts through the channel set on the builder, which was
        // registered above on Android 8 and later.
        NotificationManagerCompat.from(this).notify(0, notificationBuilder.build())
    }
}
