/*
 * Exposes the flag for one coachmark step, chosen by stepName, as a Boolean Flow; each collect
 * subscribes upstream through a new CoachmarkFlagCollector.
 */
package app.userprefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CoachmarkFlag(
    private val upstream: Flow<Preferences>,
    private val stepName: String,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CoachmarkFlagCollector(collector, stepName))
    }
}
