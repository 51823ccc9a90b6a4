// Stand-in for the MoEngage core SDK's MoEHelper, which the registry does not serve: it remembers the app status,
// the tracked events and the user's email it is given, and reports them nowhere.
package com.moengage.core

import android.content.Context
import com.moengage.core.model.AppStatus

class MoEHelper private constructor(val context: Context) {

    @Volatile
    var appStatus: AppStatus? = null
        private set

    fun setAppStatus(status: AppStatus) {
        appStatus = status
    }

    val trackedEvents = mutableListOf<Pair<String, Properties>>()

    var email: String? = null
        private set

    fun trackEvent(eventName: String, properties: Properties) {
        synchronized(trackedEvents) { trackedEvents.add(eventName to properties) }
    }

    fun setEmail(value: String) {
        email = value
    }

    /** Forgets the user: the tracked events and the email. */
    fun logoutUser() {
        synchronized(trackedEvents) { trackedEvents.clear() }
        email = null
    }

    companion object {
        @Volatile
        private var instance: MoEHelper? = null

        @JvmStatic
        fun getInstance(context: Context): MoEHelper =
            instance ?: synchronized(this) {
                instance ?: MoEHelper(context.applicationContext ?: context).also { instance = it }
            }
    }
}
