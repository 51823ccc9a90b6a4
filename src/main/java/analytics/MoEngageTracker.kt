/*
 * Sends events to MoEngage through MoEHelper and logs each name first. Plain events carry an empty
 * Properties and parameter maps are added one attribute at a time. clear() logs the user out, and
 * setUserEmail sets the MoEngage email.
 */
package analytics

import logging.Logger
import com.moengage.core.MoEHelper
import com.moengage.core.Properties

class MoEngageTracker(private val moEHelper: MoEHelper) : AnalyticsTracker {
    override fun trackEvent(event: String) {
        Logger.log(event)
        val properties = Properties()
        moEHelper.trackEvent(event, properties)
    }

    override fun trackEventWithParams(event: String, map: HashMap<String, Any>){
        Logger.log(event)
        val properties = Properties()
        for (item in map.entries) {
            // Values are added with their own types, not as strings.
            properties.addAttribute(item.key, item.value)
        }
        moEHelper.trackEvent(event, properties)
    }

    override fun trackEventFlag(event: String, flag: Boolean) {
        // Any filtering on the flag for MoEngage happens in TrackerGroup, not here.
        trackEvent(event)
    }

    override fun clear() {
        moEHelper.logoutUser()
    }

    override fun setUserEmail(email: String) {
        moEHelper.setEmail(email)
    }

}
