/*
 * Turns a push message's string data map into what the user sees: an optional reward popup or
 * toast, a tray notification, and an in-app dialog activity. handleRemoteMessage extracts the map
 * and passes it to showNotification. That method reads each field with a default, then runs the
 * reward branch, then the tray and in-app branches. The tray and in-app branches both require a
 * non-empty title and message. The tray notification is posted at once as text and, when a big
 * image URL is present, reposted with the picture once BigImageLoader, posted to the main looper,
 * has loaded the bitmap.
 */
package app.garririx.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyDeeplinkHandlerActivity;
import velnenix.com.flyy.views.FlyyDialogActivity;

public class NotificationHandler {

    private static void showNotification(Context context, Map<String, String> data, Intent intent, Integer iconRes) {
        // Missing or null ids default to 0. A present but non-numeric value makes parseInt throw
        // NumberFormatException, which is not caught here.
        int notificationID = data.containsKey("notification_id") && data.get("notification_id") != null? Integer.parseInt(data.get("notification_id")) : 0;
        int offerID = data.containsKey("campaign_id") && data.get("campaign_id") != null? Integer.parseInt(data.get("campaign_id")) : 0;

        // containsKey only guards against absence: a key mapped to null yields null, and the later
        // title and message check rejects that.
        String title = data.containsKey("title") ? data.get("title") : "";
        String message = data.containsKey("message") ? data.get("message") : "";
        String bigImageURL = data.containsKey("big_image") ? data.get("big_image") : "";
        String deeplink = data.containsKey("deeplink")? data.get("deeplink") : "";
        // Tray display defaults to on and in-app display to off. parseBoolean treats anything but
        // a case-insensitive "true" as false, so "yes" gives false.
        boolean showTray = Boolean.parseBoolean(data.containsKey("show_tray")? data.get("show_tray") : "true");
        boolean showInApp = Boolean.parseBoolean(data.containsKey("show_inapp")? data.get("show_inapp") : "false");
        String referenceNumber = data.containsKey("ref_num")? data.get("ref_num") : null;
        boolean isRewardWon = Boolean.parseBoolean(data.containsKey("reward_won")? data.get("reward_won") : "false");

        // Reward Popup

        JSONObject rewardPopupData = null;
        try {
            // The popup payload is a JSON string nested in the map. Malformed JSON throws
            // JSONException, which skips the whole reward branch but still lets the tray and
            // in-app steps run.
            rewardPopupData = data.containsKey("reward_popup_data") && data.get("reward_popup_data") != null? new JSONObject(data.get("reward_popup_data")) : null;
            if(rewardPopupData != null) {
                String rewardTitle = rewardPopupData.has("title") ? rewardPopupData.getString("title") : null;
                String rewardMessage = rewardPopupData.has("message") ? rewardPopupData.getString("message") : null;
                String buttonText = rewardPopupData.has("button_text") ? rewardPopupData.getString("button_text") : null;
                String rewardDeepLink = rewardPopupData.has("deeplink") ? rewardPopupData.getString("deeplink") : null;
                boolean showConfetti = rewardPopupData.has("show_confetti") && rewardPopupData.getBoolean("show_confetti");
                boolean isScratchable = rewardPopupData.has("is_scratchable") && rewardPopupData.getBoolean("is_scratchable");
                boolean showToast = rewardPopupData.has("show_toast") && rewardPopupData.getBoolean("show_toast");
                // optInt falls back to 0 when the value is not numeric.
                int toastDuration = rewardPopupData.has("toast_duration") ? rewardPopupData.optInt("toast_duration", 0) : 0;
                // The popup appears only when reward_won is "true" and popup data is present.
                // Missing popup fields fall back to the notification's own title, message and
                // deeplink, and the button text falls back to a fixed label.
                if(isRewardWon) {
                    new FlyyUIEvent("reward_won").sendCallback();
                    if(rewardTitle == null) {
                        rewardTitle = title;
                    }if(rewardMessage == null) {
                        rewardMessage = message;
                    }if(rewardDeepLink == null) {
                        rewardDeepLink = deeplink;
                    }if(buttonText == null) {
                        buttonText = "Scratch Now";
                    }if(showToast) {
                        FlyyManager.showRewardToast(context, rewardTitle, buttonText, rewardDeepLink,  toastDuration);
                    } else {
                        if(isScratchable) {
                            FlyyManager.showScratchRewardWon(context, rewardTitle, rewardMessage, showConfetti, referenceNumber);
                        }else {
                            FlyyManager.showRewardPopup(context, rewardTitle, rewardMessage, rewardDeepLink, buttonText, showConfetti);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A message with an empty title can still show its reward popup above, but it gets no tray
        // or in-app output and no received event.
        if(title != null && title.length() > 0 && message != null && message.length() > 0) {
            if (showTray) {
                // A caller-supplied intent is reused, with only its extras and flags changed. The
                // default intent opens the deeplink handler activity and also carries the
                // notification id.
                Intent intentX = intent != null ? intent : new Intent(context, FlyyDeeplinkHandlerActivity.class);
                if (intent == null) {
                    intentX.putExtra("flyy_notification_id", notificationID);
                }
                intentX.putExtra("flyy_offer_id", offerID);
                intentX.putExtra("flyy_deeplink", deeplink);
                // setFlags replaces any flags the caller's intent had. NEW_TASK is required to
                // start an activity from a non-activity context, and CLEAR_TASK starts it in a
                // fresh task.
                intentX.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // A random request code keeps the pending intents distinct. The system treats
                    // intents that differ only in extras as equal and would reuse the earlier
                    // one's extras. Android 12 and later require an explicit mutability flag.
                    pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intentX, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intentX, 0);
                }

                if(iconRes == null) {
                    iconRes = RewardsHelper.getAppIconRes(context);
                }
                // The app package string is passed as the notification channel id.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, RewardsHelper.getAppPackage(context))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setSmallIcon(iconRes)
                        .setPriority(0)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

                // Casting epoch milliseconds to int keeps only the low 32 bits, so this id can be
                // negative and is distinct per millisecond.
                final int uniqueID = (int) new Date().getTime();

                final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                notificationManagerCompat.notify(uniqueID, builder.build());

                // The image loads after the text notification is posted, so the notification
                // appears at once and is updated in place under uniqueID when the bitmap arrives.
                if (bigImageURL != null && bigImageURL.length() > 0) {
                    new Handler(Looper.getMainLooper()).post(new BigImageLoader(context, bigImageURL, builder, notificationManagerCompat, uniqueID));
                }
            }

            if (showInApp) {
                Intent inAppIntent = new Intent(context, FlyyDialogActivity.class);
                inAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                inAppIntent.putExtra("flyy_notification_id", notificationID);
                inAppIntent.putExtra("flyy_notification_title", title);
                inAppIntent.putExtra("flyy_notification_message", message);
                inAppIntent.putExtra("flyy_notification_big_image", bigImageURL);
                inAppIntent.putExtra("flyy_notification_deeplink", deeplink);
                inAppIntent.putExtra("flyy_offer_id", offerID);
                context.startActivity(inAppIntent);
            }

            // Reported whenever title and message are non-empty, even if both tray and in-app
            // display are turned off.
            FlyyManager.sendPopupEvent(notificationID, offerID, "received", ""); // track notification as received
        }
    }

    /**
     * Entry point for a received push message. The caller's intent and icon override the defaults
     * and may be null.
     */
    public static void handleRemoteMessage(Context context, RemoteMessage remoteMessage, Intent intent, Integer iconRes) {
        Map<String, String> data = remoteMessage.getData();
        NotificationHandler.showNotification(context, data, intent, iconRes);
    }

}
