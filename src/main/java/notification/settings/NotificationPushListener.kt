/*
 * Handles a tap on a push notification by opening the splash screen, with the push payload passed
 * along under the "notificationExtras" key.
 */
package notification.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener
import com.selvilor.mymoney.splash.SplashActivity

class NotificationPushListener : PushMessageListener() {
    override fun onHandleRedirection(activity: Activity, payload: Bundle) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.putExtra("notificationExtras", payload)
        activity.startActivity(intent)
    }
}
