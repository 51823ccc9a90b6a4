package event

/**
 * A value handed out through LiveData that is meant to be acted on once, such as a network
 * result that shows a toast or opens a screen.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled. Once handled, returns null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** Property form of [getContentIfNotHandled]: reading it marks the content handled. */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()

    /**
     * Returns the content, even if it has already been handled.
     */
    fun peekContent(): T = content
}
