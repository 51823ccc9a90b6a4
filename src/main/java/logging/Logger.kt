package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logger. Every call forwards to Timber, so output goes to whichever trees the
 * application planted (see [LogTree]).
 */
object Logger {

    fun d(t: Throwable?) {
        Timber.d(t)
    }

    fun e(t: Throwable?) {
        Timber.e(t)
    }

    fun e(t: Throwable?, message: String) {
        Timber.e(t, message)
    }

    fun log(message: String) {
        Timber.d(message)
    }

    fun log(t: Throwable?) {
        Timber.d(t)
    }

    fun log(message: () -> String) {
        Timber.d(message())
    }

    fun logException(t: Throwable?) {
        Timber.e(t)
    }

    fun logError(t: Throwable?, message: String) {
        Timber.e(t, message)
    }

    fun error(message: String?) {
        Timber.e(message)
    }

    /**
     * Logs at an SDK log level: 1 error, 2 warn, 3 info, 4 debug, 5 verbose.
     */
    fun print(level: Int = 3, t: Throwable? = null, message: () -> String) {
        val priority = when (level) {
            1 -> Log.ERROR
            2 -> Log.WARN
            3 -> Log.INFO
            4 -> Log.DEBUG
            else -> Log.VERBOSE
        }
        Timber.log(priority, t, message())
    }
}

/** Logs this throwable as an error with [message]. */
fun Throwable.loge(message: String) {
    Logger.e(this, message)
}

/** Logs this throwable at info level. */
fun Throwable.logi() {
    Timber.i(this)
}
