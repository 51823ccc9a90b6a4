/*
 * Common contract each analytics backend implements for events, parameters, user identity and
 * reset.
 */
package analytics

interface AnalyticsTracker {
    fun trackEvent(event: String)
    fun trackEventWithParams(event: String, map: HashMap<String, Any>)
    fun trackEventFlag(event: String, flag: Boolean)
    fun clear()
    fun setUserEmail(email: String)
}
