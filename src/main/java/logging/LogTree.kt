package logging

import timber.log.Timber

/**
 * The Timber tree the application plants at start: it writes to Logcat, tagged with the
 * calling class.
 */
class LogTree : Timber.DebugTree()
