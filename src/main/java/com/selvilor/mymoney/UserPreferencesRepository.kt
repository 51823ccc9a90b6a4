/*
 * Keeps the signed-in user's profile, session values and one-off UI flags in a Preferences
 * DataStore, and mirrors the stored user id and token into a HeaderInterceptor so requests carry
 * them. Writers are suspend functions that each run one dataStore.edit transaction over a few
 * keys. Readers are cold Flows built on dataStore.data; each one swaps a read IOException for
 * empty preferences, so absent keys fall back to defaults. The header values are set in three
 * places: after saveUserDetails writes, on every emission of userPreferencesFlow while it is
 * collected, and to empty strings in clearAll. The SharedPreferences instance is used only by
 * clearAll, which wipes it along with the DataStore.
 */
package com.selvilor.mymoney

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import app.userprefs.UserPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.HeaderInterceptor
import com.selvilor.mymoney.network.auth.UserDetailResult
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Takes its DataStore, header interceptor and SharedPreferences from the caller and creates none
 * of them, so every method works on those shared instances.
 */
class UserPreferencesRepository(
    private val dataStore: DataStore<Preferences>,
    private val requestHeaderInterceptor: HeaderInterceptor,
    private val preferences: SharedPreferences
) {

    private val logTag = "UserPreferencesRepo"

    /**
     * Key names are the strings stored on disk, so renaming one orphans values already saved under
     * the old name. observeBooleanPreference and updateCoachmarkFlag also reach the coach_ keys by
     * these same strings, e.g. "coach_home".
     */
    object PreferenceKeys {
        val FIRST_NAME = stringPreferencesKey("firstName")
        val LAST_NAME = stringPreferencesKey("lastName")
        val IS_LOGGED_IN = booleanPreferencesKey("isLoggedIn")
        val ID = stringPreferencesKey("id")
        val MC4K_TOKEN = stringPreferencesKey("mc4kToken")
        val SQL_ID = stringPreferencesKey("sqlId")
        val FCM_TOKEN = stringPreferencesKey("fcmToken")
        val REWARD_ADDED = stringPreferencesKey("rewardAdded")
        /**
         * Holds string codes from "-1" to "3" set by applyInstagramConnectFlag, and reads as "0"
         * when absent.
         */
        val INSTAGRAM_CONNECT_FLAG = stringPreferencesKey("instagramConnectFlag")
        val TOTAL_CAMPAIGNS_APPLIED = intPreferencesKey("totalCampaignsApplied")
        val IS_FB_LOGIN_ONLY = booleanPreferencesKey("isFacebookLoginOnly")
        val COACH_HOME = booleanPreferencesKey("coach_home")
        val COACH_CD = booleanPreferencesKey("coach_cd")
        val COACH_TL = booleanPreferencesKey("coach_tl")
        val COACH_SL = booleanPreferencesKey("coach_sl")
        val COACH_TL_CD = booleanPreferencesKey("coach_tl_cd")
        val COACH_SL_CD = booleanPreferencesKey("coach_sl_cd")
        val COACH_MFMM = booleanPreferencesKey("coach_mfmm")
        val COACH_MFMM_STEP = booleanPreferencesKey("coach_mfmm_step")
        val COACH_PRODUCT_PURCHASE_STEP = booleanPreferencesKey("coach_product_purchase_step")
        val IS_WHATSAPP_SKIPPED = booleanPreferencesKey("isWhatsAppSkipped")
        /**
         * Reads as 1 when nothing has been saved.
         */
        val MEMBER_TYPE = intPreferencesKey("member_type")
        val APP_VERSION = longPreferencesKey("appVersion")
        val IS_REGISTRATION_FLOW = booleanPreferencesKey("registrationFlowFlag")
        val STEP_DETAIL_INSTAGRAM_BOTTOMSHEET_FLAG = booleanPreferencesKey("stepDetailInstagramBottomsheetFlag")
        var ONBOARDING_FLOW_VIDEO_DISMISSED = booleanPreferencesKey("isOnboadingVideoDismissedFlag")
        var CONFIG_DATA = stringPreferencesKey("configData")
        var ONBOARDING_CAMPAIGN_TYPE_SELECTION = stringPreferencesKey("onBoardingCampaignTypeSelection")
        var ONBOARDING_INSTAGRAM_AUDIENCE_ADDED = booleanPreferencesKey("onBoardingInstaAdded")
    }

    /**
     * The catch sits before map, so it covers only failures reading the store; an exception thrown
     * inside map still reaches the collector. Absent keys take the defaults below, e.g. a fresh
     * install yields isLoggedIn false, instagramConnectFlag "0" and memberType 1.
     */
    val userPreferencesFlow: Flow<UserPreferences> = dataStore.data
        .catch { exception ->
            // Handle IOException (e.g., corrupted data)
            if (exception is IOException) {
                Log.e(logTag, "Error reading preferences.", exception)
                // Emitting empty preferences keeps the flow alive, so the map below runs with
                // every key absent and also sets the header user id and token to "".
                emit(emptyPreferences()) // Emit empty preferences on error
            } else {
                throw exception // Re-throw other exceptions
            }
        }
        .map { preferences ->
            // Every read also pushes the stored id and token into the request headers, so they
            // follow the stored user (as the app.userprefs copy of this class does).
            requestHeaderInterceptor.setUserId(preferences[PreferenceKeys.ID] ?: "")
            requestHeaderInterceptor.setMc4kToken(preferences[PreferenceKeys.MC4K_TOKEN] ?: "")
            // Map the Preferences to our data class
            UserPreferences(
                isLoggedIn = preferences[PreferenceKeys.IS_LOGGED_IN] ?: false,
                firstName = preferences[PreferenceKeys.FIRST_NAME] ?: "",
                lastName = preferences[PreferenceKeys.LAST_NAME] ?: "",
                userId = preferences[PreferenceKeys.ID] ?: "",
                sqlId = preferences[PreferenceKeys.SQL_ID] ?: "",
                mc4kToken = preferences[PreferenceKeys.MC4K_TOKEN] ?: "",
                fcmToken = preferences[PreferenceKeys.FCM_TOKEN] ?: "",
                rewardAdded = preferences[PreferenceKeys.REWARD_ADDED] ?: "",
                instagramConnectFlag = preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] ?: "0",
                totalCampaignsApplied = preferences[PreferenceKeys.TOTAL_CAMPAIGNS_APPLIED] ?: 0,
                isFacebookLoginOnly = preferences[PreferenceKeys.IS_FB_LOGIN_ONLY] ?: false,
                coachHome = preferences[PreferenceKeys.COACH_HOME] ?: false,
                coachCd = preferences[PreferenceKeys.COACH_CD] ?: false,
                coachTl = preferences[PreferenceKeys.COACH_TL] ?: false,
                coachSl = preferences[PreferenceKeys.COACH_SL] ?: false,
                coachTlCd = preferences[PreferenceKeys.COACH_TL_CD] ?: false,
                coachSlCd = preferences[PreferenceKeys.COACH_SL_CD] ?: false,
                coachMfmm = preferences[PreferenceKeys.COACH_MFMM] ?: false,
                coachMfmmStep = preferences[PreferenceKeys.COACH_MFMM_STEP] ?: false,
                coachProductPurchaseStep = preferences[PreferenceKeys.COACH_PRODUCT_PURCHASE_STEP] ?: false,
                isWhatsAppSkipped = preferences[PreferenceKeys.IS_WHATSAPP_SKIPPED] ?: false,
                memberType = preferences[PreferenceKeys.MEMBER_TYPE] ?: 1,
                installedVersion = preferences[PreferenceKeys.APP_VERSION] ?: 0,
                isRegistrationFlow = preferences[PreferenceKeys.IS_REGISTRATION_FLOW] ?: false,
                stepDetailInstagramBottomsheetFlag = preferences[PreferenceKeys.STEP_DETAIL_INSTAGRAM_BOTTOMSHEET_FLAG] ?: false,
                isOnboardingVideoDismissed = preferences[PreferenceKeys.ONBOARDING_FLOW_VIDEO_DISMISSED] ?: false,
                configData = preferences[PreferenceKeys.CONFIG_DATA] ?: "",
                onboardingCampaignTypeSelection = preferences[PreferenceKeys.ONBOARDING_CAMPAIGN_TYPE_SELECTION] ?: "",
                onboardingInstaAdded = preferences[PreferenceKeys.ONBOARDING_INSTAGRAM_AUDIENCE_ADDED] ?: false
            )
        }

    /**
     * Emits the stored FCM token, or "" when none is saved or the read fails. Because it maps the
     * whole store, a change to any other key emits the same token again.
     */
    val userFcmToken: Flow<String> = dataStore.data
        .catch { exception ->
            // Handle IOException (e.g., corrupted data)
            if (exception is IOException) {
                Log.e(logTag, "Error reading preferences.", exception)
                emit(emptyPreferences()) // Emit empty preferences on error
            } else {
                throw exception // Re-throw other exceptions
            }
        }.map { preferences ->
            preferences[PreferenceKeys.FCM_TOKEN] ?: ""
        }

    /**
     * Writes all nine keys in one transaction, so collectors never see a half-saved user. Null
     * fields become false, "" or 0, which match the read defaults, so a null firstName reads back
     * the same as one never saved. Keys not listed here, such as the coach flags and the FCM
     * token, keep their values.
     */
    suspend fun saveUserDetails(result: UserDetailResult) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.IS_LOGGED_IN] = result.loggedIn == true
            preferences[PreferenceKeys.FIRST_NAME] = result.firstName ?: ""
            preferences[PreferenceKeys.LAST_NAME] = result.lastName ?: ""
            preferences[PreferenceKeys.ID] = result.userId ?: ""
            preferences[PreferenceKeys.MC4K_TOKEN] = result.mc4kToken ?: ""
            preferences[PreferenceKeys.SQL_ID] = result.sqlId ?: ""
            // Kotlin's toString on a null receiver returns the text "null". So a missing value
            // is mapped to "" here, the same default readers use when the key is absent.
            preferences[PreferenceKeys.REWARD_ADDED] = result.rewardsAdded?.toString() ?: ""
            // A null appVersion stores 0, which replaces any version saved earlier by
            // setAppVersion.
            preferences[PreferenceKeys.APP_VERSION] = result.appVersion ?: 0
            preferences[PreferenceKeys.IS_FB_LOGIN_ONLY] = result.isFacebookLoginOnly == true
        }
        // The headers carry the saved user from now on.
        requestHeaderInterceptor.setUserId(result.userId ?: "")
        requestHeaderInterceptor.setMc4kToken(result.mc4kToken ?: "")
    }

    /**
     * Touches only the login flag, SQL id and rewards value. Names, id and token stay as
     * saveUserDetails left them, and the headers are not changed.
     */
    suspend fun updateUserDetails(result: UserDetailResult) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.IS_LOGGED_IN] = result.loggedIn == true
            preferences[PreferenceKeys.SQL_ID] = result.sqlId ?: ""
            preferences[PreferenceKeys.REWARD_ADDED] = result.rewardsAdded ?: ""
        }
    }

    /**
     * A null count stores 0, the same value readers get when the key is absent.
     */
    suspend fun updateTotalCampaignsApplied(result: UserDetailResult) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.TOTAL_CAMPAIGNS_APPLIED] = result.totalCampaignsApplied ?: 0
        }
    }

    /**
     * No range check is made, so any Int is stored; readers see 1 only while nothing has been
     * saved.
     */
    suspend fun saveMemberType(memberType: Int) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.MEMBER_TYPE] = memberType
        }
    }

    suspend fun setOnboardingFlag(isDismissed: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.ONBOARDING_FLOW_VIDEO_DISMISSED] = isDismissed
        }
    }

    suspend fun setWhatsAppSkipped(isSkipped: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.IS_WHATSAPP_SKIPPED] = isSkipped
        }
    }

    /**
     * Emits the value under the given key, or "" when the key is absent or the store cannot be
     * read.
     */
    fun observeStringPreference(stringPreferencesKey: Preferences.Key<String>): Flow<String> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(logTag, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[stringPreferencesKey] ?: ""
        }

    /**
     * Builds the key from the name on each call. Keys match by name, so
     * observeBooleanPreference("coach_home") follows the same value as PreferenceKeys.COACH_HOME
     * and updateCoachmarkFlag("coach_home", ...).
     */
    fun observeBooleanPreference(key: String): Flow<Boolean> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(logTag, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[booleanPreferencesKey(key)] ?: false
        }

    /**
     * Emits false both before any login has been saved and after clearAll, since both leave the
     * key absent.
     */
    fun observeIsLoggedIn(): Flow<Boolean> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(logTag, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferenceKeys.IS_LOGGED_IN] ?: false
        }

    /**
     * Defaults to false when absent, matching saveUserDetails, which stores true only when
     * isFacebookLoginOnly is exactly true.
     */
    fun observeFacebookLoginOnly(): Flow<Boolean> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(logTag, "Error reading preferences.", exception)
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferenceKeys.IS_FB_LOGIN_ONLY] ?: false
        }

    /**
     * Yields exactly the values observeStringPreference yields for the same key.
     */
    fun observeStringPreferenceWithDefault(stringPreferencesKey: Preferences.Key<String>): Flow<String> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(logTag, "Error reading preferences.", exception)
                emit(emptyPreferences()) // Emit empty preferences on error
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[stringPreferencesKey] ?: "" // Empty string if key doesn't exist
        }

    /**
     * Writes the same key as setOnboardingInstaAdded, so either call updates the
     * onboardingInstaAdded value.
     */
    suspend fun setBooleanPreference(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.ONBOARDING_INSTAGRAM_AUDIENCE_ADDED] = value
        }
    }

    /**
     * SharedPreferences is cleared with commit = true, which writes synchronously on the calling
     * thread before the headers are reset. Once the DataStore is cleared, a collected
     * userPreferencesFlow maps the empty store and sets the headers to "" again, so both paths
     * agree.
     */
    suspend fun clearAll() {
        preferences.edit(commit = true) { clear() }

        requestHeaderInterceptor.setUserId("")
        requestHeaderInterceptor.setMc4kToken("")

        // Clearing drops every key, so all readers fall back to their defaults, including
        // isLoggedIn false and memberType 1.
        dataStore.edit { prefs -> prefs.clear() }
    }

    suspend fun saveFcmToken(fcmToken: String) {
        dataStore.edit { prefs -> prefs[PreferenceKeys.FCM_TOKEN] = fcmToken }
    }

    /**
     * Removing an absent key leaves the store unchanged; readers then see the default "".
     */
    suspend fun removeStringKey(key: Preferences.Key<String>) {
        dataStore.edit { it.remove(key) }
    }

    /**
     * Stores the text as given under the onboarding campaign selection key. An empty string reads
     * back the same as no selection.
     */
    suspend fun saveUserPrefString(prefString: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.ONBOARDING_CAMPAIGN_TYPE_SELECTION] = prefString
        }
    }

    /** A coachmark's flag, under its own name: the COACH_ keys and observeBooleanPreference read it. */
    suspend fun updateCoachmarkFlag(key: String, flag: Boolean) {
        dataStore.edit { preferences -> preferences[booleanPreferencesKey(key)] = flag }
    }

    /**
     * Derives both key names from value, e.g. for "tip" it stores "" under "tip" and the flag
     * under "tip_dismissed", in one transaction.
     */
    suspend fun savePreferenceWithFlag(value: String, flag: Boolean) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(value)] = ""
            preferences[booleanPreferencesKey("${value}_dismissed")] = flag
        }
    }

    /**
     * The flag is computed inside the edit block, so the decision and the write happen in one
     * transaction.
     */
    suspend fun updateInstagramConnectFlag(result: UserDetailResult) {
        dataStore.edit { preferences ->
            applyInstagramConnectFlag(result, preferences)
        }
    }

    // "-1": connected or professional, "3": business without token, "2": creator without token,
    // "1": personal, "0": no Instagram user name or unknown account type
    private fun applyInstagramConnectFlag(result: UserDetailResult, preferences: MutablePreferences) {
        // A null socialProfile or a blank user name skips every other check and stores "0".
        // Example: name "x", accountType "BUSINESS" and a blank token give "3"; the same with a
        // token gives "-1".
        if (!result.socialProfile?.instaGramUserName.isNullOrBlank()) {
            // This branch comes first, so the later BUSINESS and MEDIA_CREATOR checks only see
            // those types without a token. Account types compare case-sensitively, so "business"
            // falls through to "0".
            if ((result.socialProfile?.accountType == "BUSINESS" || result.socialProfile?.accountType == "MEDIA_CREATOR")
                && !result.socialProfile?.fbGraphApiShortAccessToken.isNullOrBlank()
            ) {
                preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] = "-1"
            } else if (result.socialProfile?.accountType == "BUSINESS"
                && result.socialProfile?.fbGraphApiShortAccessToken.isNullOrBlank()
            ) {
                preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] = "3"
            } else if (result.socialProfile?.accountType == "MEDIA_CREATOR"
                && result.socialProfile?.fbGraphApiShortAccessToken.isNullOrBlank()
            ) {
                preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] = "2"
            } else if (result.socialProfile?.accountType == "PERSONAL")
                preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] = "1"
            else if (result.socialProfile?.accountType == "PROFESSIONAL")
                // PROFESSIONAL gives "-1" whatever the token, unlike BUSINESS and MEDIA_CREATOR.
                preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] = "-1"
            else preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] = "0"
        } else preferences[PreferenceKeys.INSTAGRAM_CONNECT_FLAG] = "0"
    }

    /**
     * A later saveUserDetails call overwrites this with result.appVersion, or 0 when that is null.
     */
    suspend fun setAppVersion(androidLongCode: Long) {
        dataStore.edit {
            it[PreferenceKeys.APP_VERSION] = androidLongCode
        }
    }

    /**
     * Writes IS_REGISTRATION_FLOW, which userPreferencesFlow exposes as isRegistrationFlow.
     */
    suspend fun setWhatsAppSkip(flag: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.IS_REGISTRATION_FLOW] = flag
        }
    }

    /**
     * The string is stored verbatim; nothing here parses it.
     */
    suspend fun setConfigData(configData: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.CONFIG_DATA] = configData
        }
    }

    suspend fun setOnboardingInstaAdded(flag: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.ONBOARDING_INSTAGRAM_AUDIENCE_ADDED] = flag
        }
    }

    /**
     * Has the same effect as removeStringKey.
     */
    suspend fun removeStringPreference(key: Preferences.Key<String>) {
        dataStore.edit { preferences ->
            preferences.remove(key)
        }
    }
}
