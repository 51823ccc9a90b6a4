/*
 * Pairs a campaign payload with its notification builder, notification id and a click intent that
 * stays private to the instance.
 */
package app.model

import android.content.Intent
import androidx.core.app.NotificationCompat
import push.CampaignPayload

class NotificationClick(val payload: CampaignPayload, val notificationBuilder: NotificationCompat.Builder, private val clickIntent: Intent, val notificationId: Int)
