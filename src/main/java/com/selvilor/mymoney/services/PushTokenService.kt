/*
 * Runs as an IntentService that moves itself to the foreground as soon as it is created, posting
 * an ongoing service-category notification. On Android 8 and later a no-importance channel is
 * created first and its id is passed to the builder. Older releases get an empty id, which
 * NotificationCompat ignores there.
 */
package com.selvilor.mymoney.services

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.selvilor.mymoney.R

class PushTokenService : IntentService(TAG) {

    override fun onCreate() {
        super.onCreate()
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel3("my_service", "My Background Service")
        } else ""

        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
        // Id 1 identifies this ongoing notification. startForeground has to run promptly after
        // creation when the service is launched with startForegroundService.
        startForeground(1, notification)
    }

    override fun onHandleIntent(intent: Intent?) {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel3(channelId: String, channelName: String): String {
        // IMPORTANCE_NONE keeps this channel's notifications from being shown or making sound.
        val chan =
            NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_NONE
            )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    companion object {
        private val TAG = PushTokenService::class.java.simpleName
    }
}
