/*
 * Callback contract for receiving a Firebase Cloud Messaging RemoteMessage.
 */
package push

import com.google.firebase.messaging.RemoteMessage

interface PushMessageListener {
    fun onPushMessage(message: RemoteMessage)
}
