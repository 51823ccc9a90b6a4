/*
 * Edit block for a preferences update that overwrites the stored FCM token with token when invoked
 * on MutablePreferences.
 */
package app.userprefs

import androidx.datastore.preferences.core.MutablePreferences
import app.userprefs.UserPreferencesRepository.PreferenceKeys

internal class UpdateFcmTokenBlock(private val token: String) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.fcmTokenKey] = token
    }
}
