/*
 * Sends events to Firebase Analytics and logs each event name first. Parameter maps are turned
 * into a Bundle of strings.
 */
package analytics

import android.os.Bundle
import logging.Logger
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsTracker {
    override fun trackEvent(event: String) {
        Logger.log(event)
        firebaseAnalytics.logEvent(event, null)
    }

    override fun trackEventWithParams(event: String, map: HashMap<String, Any>) {
        Logger.log(event)
        val bundle = Bundle()
        for (item in map.entries) {
            // Each value is stored as its toString() text, so 3 becomes "3" and true becomes
            // "true"; an empty map gives an empty Bundle.
            bundle.putString(item.key, item.value.toString())
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun trackEventFlag(event: String, flag: Boolean) {
        // Sends the plain event here; TrackerGroup applies the flag only to MoEngage.
        trackEvent(event)
    }

    override fun clear() {}
    override fun setUserEmail(dyanmoId: String) {
        firebaseAnalytics.setUserId(dyanmoId)
    }

}
