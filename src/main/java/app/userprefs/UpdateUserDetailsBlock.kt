/*
 * Edit block that copies names and the campaign count from a UserDetailResult into preferences,
 * turning absent names into empty strings.
 */
package app.userprefs

import androidx.datastore.preferences.core.MutablePreferences
import app.userprefs.UserPreferencesRepository.PreferenceKeys
import com.selvilor.mymoney.network.auth.UserDetailResult

internal class UpdateUserDetailsBlock(private val result: UserDetailResult) :
    (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        val firstName = result.firstName
        // Null or blank names are stored as "", so a stale name is cleared rather than kept.
        if (firstName.isNullOrBlank()) {
            prefs[PreferenceKeys.firstNameKey] = ""
        } else {
            prefs[PreferenceKeys.firstNameKey] = firstName
        }
        val lastName = result.lastName
        if (lastName.isNullOrBlank()) {
            prefs[PreferenceKeys.lastNameKey] = ""
        } else {
            prefs[PreferenceKeys.lastNameKey] = lastName
        }
        // totalCampaignsApplied must be non-null; !! throws otherwise.
        prefs[PreferenceKeys.totalCampaignsAppliedKey] = result.totalCampaignsApplied!!
    }
}
