// Stand-in for the MoEngage core SDK's ListenerResult, which the registry does not serve; the app's files only pass it on.
package results

open class ListenerResult
