/*
 * Edit block that stores memberType under the membership type key, replacing any previous value
 * when applied to MutablePreferences.
 */
package app.userprefs

import androidx.datastore.preferences.core.MutablePreferences
import app.userprefs.UserPreferencesRepository.PreferenceKeys

internal class UpdateMembershipTypeBlock(private val memberType: Int) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.memberTypeKey] = memberType
    }
}
