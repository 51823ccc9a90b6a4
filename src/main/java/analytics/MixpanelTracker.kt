/*
 * Sends events to Mixpanel and logs each name first; clear() resets Mixpanel and setUserEmail uses
 * the email as the identity.
 */
package analytics

import logging.Logger
import com.mixpanel.android.mpmetrics.MixpanelAPI

class MixpanelTracker(private val mixpanelAPI: MixpanelAPI) : AnalyticsTracker {
    override fun trackEvent(event: String) {
        Logger.log(event)
        mixpanelAPI.track(event)
    }

    override fun trackEventWithParams(event: String, map: HashMap<String, Any>) {
        Logger.log(event)
        // Values keep their own types, unlike the string conversion in FirebaseTracker.
        mixpanelAPI.trackMap(event, map)
    }

    override fun trackEventFlag(event: String, flag: Boolean) {
        trackEvent(event)
    }

    override fun clear() {
        mixpanelAPI.reset()
    }

    override fun setUserEmail(email: String) {
        // Both the event identity and the people profile identity are set to the same email.
        mixpanelAPI.identify(email)
        mixpanelAPI.people.identify(email)
    }
}
