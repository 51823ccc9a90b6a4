/*
 * Acts as a single AnalyticsTracker that logs each call once, then forwards it to every tracker in
 * list order. With an empty list only the log line is written. Only trackEventFlag treats trackers
 * differently, by their type.
 */
package analytics

import logging.Logger

class TrackerGroup(private val trackers: List<AnalyticsTracker>) : AnalyticsTracker {
    override fun trackEvent(event: String) {
        Logger.log("----Event----   $event")
        // Constant build variant check
        if ("live" == "live") {
            // No call is guarded, so an exception from one tracker stops the loop and later
            // trackers miss the event.
            trackers.forEach {
                it.trackEvent(event)
            }
        }
    }

    override fun trackEventWithParams(event: String, map: HashMap<String, Any>) {
        Logger.log("----Event----   $event +++ $map")
        if ("live" == "live") {
            trackers.forEach {
                it.trackEventWithParams(event, map)
            }
        }
    }

    override fun trackEventFlag(event: String, flag: Boolean) {
        Logger.log("----Event----   $event")
        if ("live" == "live") {
            trackers.forEach {
                // Example: with Firebase and MoEngage trackers, flag false reaches only Firebase,
                // while flag true reaches both.
                when (it) {
                    // MoEngage only receives the event when the flag is set
                    is MoEngageTracker -> if (flag) it.trackEvent(event)
                    else -> it.trackEvent(event)
                }
            }
        }
    }

    override fun clear() {
        if ("live" == "live") {
            trackers.forEach {
                it.clear()
            }
        }
    }

    override fun setUserEmail(email: String) {
        if ("live" == "live") {
            trackers.forEach {
                it.setUserEmail(email)
            }
        }
    }
}
