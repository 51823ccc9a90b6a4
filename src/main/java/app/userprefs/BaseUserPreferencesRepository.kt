/*
 * Gives UserOffersAdapter's base class the DataStore and one shared object of preference keys. The
 * store is protected, so only subclasses read and write it. Nine keys here are the same key
 * objects as entries of PreferenceKeys, so both names reach one stored value. The other fourteen
 * are declared here by name and type.
 */
package app.userprefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.userprefs.UserPreferencesRepository.PreferenceKeys

/**
 * Holds the preferences store for UserPreferencesRepository, and the keys its flag setters and
 * logout use. Keys that mean the same value as one in [PreferenceKeys] are that same key.
 */
abstract class BaseUserPreferencesRepository(protected val myUserPrefs: DataStore<Preferences>) {

    /**
     * A Kotlin object, so each key is built once, on first access, and then shared by every
     * repository instance.
     */
    object PreferencesKeys {
        /**
         * The first nine entries hold the very key objects from PreferenceKeys, so a change of
         * name or type there carries over here.
         */
        val loggedInKey = PreferenceKeys.isLoggedInKey
        val authTokenKey = PreferenceKeys.mc4kTokenKey
        val userIdKey = PreferenceKeys.idKey
        val registrationFlowKey = PreferenceKeys.registrationFlowFlagKey
        val stepDetailInstagramBottomsheetKey = PreferenceKeys.stepDetailInstagramBottomsheetFlagKey
        val onboardingVideoDismissedKey = PreferenceKeys.onboardingVideoDismissedKey
        val onboardingInstaAddedKey = PreferenceKeys.onBoardingInstaAddedKey
        val onboardingCampaignTypeKey = PreferenceKeys.onBoardingCampaignTypeSelectionKey
        val configDataKey = PreferenceKeys.configDataKey
        /**
         * From here on, each key is made from its name string. DataStore finds stored values by
         * that name, so renaming a string leaves data saved under the old name unread.
         */
        val whatsAppFragKey = booleanPreferencesKey("whatsAppFrag")
        val userNameKey = stringPreferencesKey("userName")
        val stepReadKey = stringPreferencesKey("stepRead")
        val selectedStepKey = stringPreferencesKey("selectedStep")
        val onboardingCompletedKey = booleanPreferencesKey("onboardingCompleted")
        val profileCompletedKey = booleanPreferencesKey("profileCompleted")
        val campaignJoinedKey = booleanPreferencesKey("campaignJoined")
        val tutorialSeenKey = booleanPreferencesKey("tutorialSeen")
        val referralShownKey = booleanPreferencesKey("referralShown")
        val ratingShownKey = booleanPreferencesKey("ratingShown")
        val notificationPromptShownKey = booleanPreferencesKey("notificationPromptShown")
        val welcomeShownKey = booleanPreferencesKey("welcomeShown")
        /**
         * The count keys hold Int values, and a read returns null until the first write.
         */
        val campaignCountKey = intPreferencesKey("campaignCount")
        val completedTaskCountKey = intPreferencesKey("completedTaskCount")
    }
}
