/*
 * Recovers from preference read failures: an IOException is logged and replaced by one empty
 * Preferences emission, and every other throwable propagates by being rethrown.
 */
package app.userprefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import java.io.IOException

internal class CoachmarkErrorHandler {
    suspend operator fun invoke(flow: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            Logger.e(cause, "Error reading preferences")
            flow.emit(emptyPreferences())
        } else {
            throw cause
        }
    }
}
