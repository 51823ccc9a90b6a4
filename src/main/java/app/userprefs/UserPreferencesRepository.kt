package app.userprefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import logging.Logger

class UserPreferencesRepository : BaseUserPreferencesRepository() {

    suspend fun updateWhatsAppFrag(value: Boolean) {
        // Each edit is its own atomic write, so calling several setters in a row is not one
        // transaction.
        myUserPrefs.edit { preferences ->
            preferences[PreferencesKeys.whatsAppFragKey] = value
        }
    }

    fun getRegistrationFlowFlag(): Flow<Boolean> {
        return myUserPrefs.data
            .catch { exception ->
                if (exception is IOException) {
                    Logger.e(exception, "Error reading preferences")
                    // A read failure becomes empty preferences, so the flow emits false instead of
                    // ending. Any exception other than IOException still ends the flow.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[PreferencesKeys.registrationFlowKey] ?: false
            }
    }

    fun getStepDetailInstagramBottomsheetFlag(): Flow<Boolean> {
        return myUserPrefs.data
            .catch { exception ->
                if (exception is IOException) {
                    Logger.e(exception, "Error reading preferences")
                    // Same fallback: an unreadable file reports the bottom sheet flag as false.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[PreferencesKeys.stepDetailInstagramBottomsheetKey] ?: false
            }
    }

    // A step that was never read reports "0".
    fun getStepReadValue(key: Preferences.Key<String>): Flow<String> {
        return myUserPrefs.data
            .catch { exception ->
                if (exception is IOException) {
                    Logger.e(exception, "Error reading preferences")
                    // On a read failure every step reports "0", the same as a step that was never
                    // read.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[key] ?: "0"
            }
    }

    suspend fun isOnboardingInstaAddedFlag(value: Boolean) {
        myUserPrefs.edit { preferences ->
            preferences[PreferencesKeys.onboardingInstaAddedKey] = value
        }
    }

    suspend fun isOnboardingVideoDismissedFlag(value: Boolean) {
        myUserPrefs.edit { preferences ->
            preferences[PreferencesKeys.onboardingVideoDismissedKey] = value
        }
    }

    // Clears everything, then writes the signed-out defaults back.
    suspend fun logout() {
        // Clearing and rewriting happen in one edit, so readers of data never see the store empty.
        // Any key not rewritten below, such as config data or the onboarding flags, stays removed
        // after logout.
        myUserPrefs.edit { preferences ->
            preferences.clear()
            val keys = PreferencesKeys
            preferences[keys.loggedInKey] = false
            preferences[keys.authTokenKey] = ""
            preferences[keys.userIdKey] = ""
            preferences[keys.userNameKey] = ""
            preferences[keys.stepReadKey] = "0"
            preferences[keys.registrationFlowKey] = false
            preferences[keys.onboardingCompletedKey] = false
            preferences[keys.profileCompletedKey] = false
            preferences[keys.campaignJoinedKey] = false
            preferences[keys.tutorialSeenKey] = false
            preferences[keys.referralShownKey] = false
            preferences[keys.ratingShownKey] = false
            preferences[keys.notificationPromptShownKey] = false
            preferences[keys.welcomeShownKey] = false
            preferences[keys.whatsAppFragKey] = false
            preferences[keys.campaignCountKey] = 0
            preferences[keys.selectedStepKey] = "0"
            preferences[keys.completedTaskCountKey] = 0
        }
    }

    suspend fun saveConfigData(data: String) {
        myUserPrefs.edit { preferences ->
            preferences[PreferencesKeys.configDataKey] = data
        }
    }

    /**
     * Stores "1" under the given key. If getStepReadValue is given the same key, it then reports
     * "1" instead of its "0" default.
     */
    suspend fun setBuyNowClicked(key: Preferences.Key<String>) {
        myUserPrefs.edit { preferences ->
            preferences[key] = "1"
        }
    }

    suspend fun setOnboardingCampaignTypeSelection(type: String) {
        myUserPrefs.edit { preferences ->
            preferences[PreferencesKeys.onboardingCampaignTypeKey] = type
        }
    }

}
