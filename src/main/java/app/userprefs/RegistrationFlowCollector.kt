/*
 * Maps each Preferences snapshot to the registration flow flag and forwards it.
 */
package app.userprefs

import androidx.datastore.preferences.core.Preferences
import app.userprefs.UserPreferencesRepository.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset key reads as false, so empty snapshots still emit.
        val result = value[PreferenceKeys.registrationFlowFlagKey] ?: false
        collector.emit(result)
    }
}
