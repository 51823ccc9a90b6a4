package logging

/**
 * Reports caught exceptions that the app recovers from.
 */
object ErrorReporter {

    fun report(t: Throwable) {
        Logger.logException(t)
    }
}
