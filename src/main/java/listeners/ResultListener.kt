package listeners

import results.ListenerResult

/**
 * Callback that receives a result.
 */
interface ResultListener {

    /**
     * The interface fixes neither the calling thread nor how often results arrive.
     */
    fun onResult(result: ListenerResult)
}
