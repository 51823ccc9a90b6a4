/*
 * Translates each Preferences snapshot into the Boolean stored for the step named stepName and
 * forwards it downstream.
 */
package app.userprefs

import androidx.datastore.preferences.core.Preferences
import app.userprefs.UserPreferencesRepository.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

internal class CoachmarkFlagCollector(
    private val collector: FlowCollector<Boolean>,
    private val stepName: String,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // stepName selects the key by exact string match; a missing value, or a name not listed
        // here, yields false, so for example "coach_unknown" always emits false and supporting a
        // new step needs both a key and a branch.
        val result = when (stepName) {
            "coach_home" -> value[PreferenceKeys.coachHomeKey] ?: false
            "coach_sl" -> value[PreferenceKeys.coachSlKey] ?: false
            "coach_cd" -> value[PreferenceKeys.coachCdKey] ?: false
            "coach_mfmm" -> value[PreferenceKeys.coachMfmmKey] ?: false
            "coach_tl" -> value[PreferenceKeys.coachTlKey] ?: false
            "coach_tl_cd" -> value[PreferenceKeys.coachTlCdKey] ?: false
            "coach_sl_cd" -> value[PreferenceKeys.coachSlCdKey] ?: false
            "coach_mfmm_step" -> value[PreferenceKeys.coachMfmmStepKey] ?: false
            "coach_product_purchase_step" -> value[PreferenceKeys.coachProductPurchaseStepKey]
                ?: false
            else -> false
        }
        collector.emit(result)
    }
}
