package push

import com.google.firebase.messaging.m0_2

/**
 * Callback that receives each incoming push message as delivered.
 */
interface PushMessageListener {
    fun onPushMessage(message: m0_2)
}
