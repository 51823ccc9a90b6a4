package analytics

import logging.Logger
import engagement.EngagementHelper
import eventattributes.EventAttributes

class MoEngageTracker(private val moEHelper: EngagementHelper) : AnalyticsTracker {
    override fun trackEvent(event: String) {
        Logger.log(event)
        // An empty attribute set is sent, so plain events use the same track call as parameterised
        // ones.
        val properties = EventAttributes()
        moEHelper.track(event, properties)
    }

    override fun trackEventWithParams(event: String, map: HashMap<String, Any>){
        Logger.log(event)
        val properties = EventAttributes()
        // Values keep their original types and are not converted to strings.
        for (item in map.entries) {
            properties.add(item.key, item.value)
        }
        moEHelper.track(event, properties)
    }

    /**
     * The flag is ignored here. TrackerGroup checks it and calls trackEvent directly.
     */
    override fun trackEventFlag(event: String, flag: Boolean) {
        trackEvent(event)
    }

    override fun clear() {
        moEHelper.reset()
    }

    override fun setUserEmail(email: String) {
        moEHelper.setEmail(email)
    }

}
