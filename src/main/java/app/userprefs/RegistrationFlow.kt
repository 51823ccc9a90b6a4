/*
 * Exposes the registration flow flag as a Boolean Flow; each collect subscribes to upstream and
 * maps every snapshot through RegistrationFlowCollector.
 */
package app.userprefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RegistrationFlowCollector(collector))
    }
}
