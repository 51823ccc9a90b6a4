// Stand-in for the MoEngage push SDK's MoEPushHelper, which the registry does not serve: it keeps the registered listener and tells its pushes apart by their marker key.
package com.moengage.pushbase

import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {

    @Volatile
    var messageListener: PushMessageListener? = null
        private set

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    /** A push sent by this platform carries push_from=moengage in its data. */
    fun isFromMoEngagePlatform(pushPayload: Map<String, String>): Boolean =
        "moengage" == pushPayload["push_from"]

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
