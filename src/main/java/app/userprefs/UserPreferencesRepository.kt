/*
 * Stores and reads a user's app state in a Preferences DataStore: identity and session token,
 * onboarding and coach-mark flags, step-read markers, config text and the installed version.
 * Readers expose the store's data as Flows and turn missing keys into defaults, while each writer
 * runs one edit transaction. Reading the full profile through currentUserPreferences, or saving it
 * through updateUserPreferences, also pushes the user id and token into the HeaderInterceptor, so
 * the interceptor holds whichever values were handled last. Several writers pick a key from a
 * plain string, and a string that matches no branch writes nothing extra.
 */
package app.userprefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.HeaderInterceptor
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import logging.Logger

/**
 * Wraps the DataStore that is also handed to the base class; requestHeaderInterceptor is shared
 * state that this class keeps in step with the stored id and token.
 */
class UserPreferencesRepository(
    private val dataStore: DataStore<Preferences>,
    private val requestHeaderInterceptor: HeaderInterceptor,
) : BaseUserPreferencesRepository(dataStore) {

    /**
     * The keys this repository and the app.userprefs blocks read and write. The stored names
     * are the ones com.selvilor.mymoney.UserPreferencesRepository uses, so both see one store.
     */
    object PreferenceKeys {
        /**
         * DataStore finds entries by their quoted name, so changing a quoted name orphans the
         * value stored under the old one, while renaming only the Kotlin property leaves stored
         * data reachable.
         */
        val firstNameKey = stringPreferencesKey("firstName")
        val lastNameKey = stringPreferencesKey("lastName")
        val isLoggedInKey = booleanPreferencesKey("isLoggedIn")
        val idKey = stringPreferencesKey("id")
        val mc4kTokenKey = stringPreferencesKey("mc4kToken")
        val sqlIdKey = stringPreferencesKey("sqlId")
        val fcmTokenKey = stringPreferencesKey("fcmToken")
        /**
         * rewardAdded and instagramConnectFlag hold string codes, not booleans; both read as "0"
         * when absent, and abc writes "2" to instagramConnectFlag when it is given
         * "instagramConnected".
         */
        val rewardAddedKey = stringPreferencesKey("rewardAdded")
        val instagramConnectFlagKey = stringPreferencesKey("instagramConnectFlag")
        val totalCampaignsAppliedKey = intPreferencesKey("totalCampaignsApplied")
        val facebookLoginOnlyKey = booleanPreferencesKey("isFacebookLoginOnly")
        val whatsAppSkippedKey = booleanPreferencesKey("isWhatsAppSkipped")
        /**
         * Stored as member_type but surfaced as UserPreferences.stepType.
         */
        val memberTypeKey = intPreferencesKey("member_type")
        val appVersionKey = longPreferencesKey("appVersion")
        val registrationFlowFlagKey = booleanPreferencesKey("registrationFlowFlag")
        val stepDetailInstagramBottomsheetFlagKey = booleanPreferencesKey("stepDetailInstagramBottomsheetFlag")
        val onboardingVideoDismissedKey = booleanPreferencesKey("isOnboadingVideoDismissedFlag")
        val configDataKey = stringPreferencesKey("configData")
        val onBoardingCampaignTypeSelectionKey = stringPreferencesKey("onBoardingCampaignTypeSelection")
        val onBoardingInstaAddedKey = booleanPreferencesKey("onBoardingInstaAdded")
        /**
         * Coach-mark flags: abc sets each one to true by its stored name, and updateCoachmarkFlag
         * sets each one to a given value.
         */
        val coachHomeKey = booleanPreferencesKey("coach_home")
        val coachCdKey = booleanPreferencesKey("coach_cd")
        val coachTlKey = booleanPreferencesKey("coach_tl")
        val coachSlKey = booleanPreferencesKey("coach_sl")
        val coachTlCdKey = booleanPreferencesKey("coach_tl_cd")
        val coachSlCdKey = booleanPreferencesKey("coach_sl_cd")
        val coachMfmmKey = booleanPreferencesKey("coach_mfmm")
        val coachMfmmStepKey = booleanPreferencesKey("coach_mfmm_step")
        val coachProductPurchaseStepKey = booleanPreferencesKey("coach_product_purchase_step")
        /**
         * These four content markers hold "read" once abc receives their stored name as whatFor;
         * an absent value means the content was not marked.
         */
        val detailedStepContentKey = stringPreferencesKey("detailed_step_content")
        val formattedStepContentKey = stringPreferencesKey("formatted_content")
        val moreInfoRatingsKey = stringPreferencesKey("more_info")
        val styleSpecificProfileUpdatedFlagKey = stringPreferencesKey("style_specific_profile_updated_flag")
        val styleStepDetailKey = booleanPreferencesKey("styleStepDetailed")
        val campaignOfKey = stringPreferencesKey("campaignOf")
        val afterSlotSelectionKey = booleanPreferencesKey("afterSlotSelection")
    }

    /**
     * Writes one boolean in a single edit, and the call suspends until the edit has been
     * persisted.
     */
    suspend fun updateWhatsAppFrag(value: Boolean) {
        myUserPrefs.edit { preferences ->
            preferences[PreferencesKeys.whatsAppFragKey] = value
        }
    }

    fun getRegistrationFlowFlag(): Flow<Boolean> {
        // An IOException while reading is logged and replaced by empty preferences, so the map
        // below emits false instead of failing the flow; any other exception is rethrown to the
        // collector.
        return myUserPrefs.data
            .catch { exception ->
                if (exception is IOException) {
                    Logger.e(exception, "Error reading preferences")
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
        // Uses the same recovery as getRegistrationFlowFlag: an IOException yields false, and
        // other errors propagate.
        return myUserPrefs.data
            .catch { exception ->
                if (exception is IOException) {
                    Logger.e(exception, "Error reading preferences")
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
        // A key written by updateStepsReadValue or setBuyNowClicked reads "1" here; a read
        // IOException also falls back to empty preferences and so reports "0".
        return myUserPrefs.data
            .catch { exception ->
                if (exception is IOException) {
                    Logger.e(exception, "Error reading preferences")
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[key] ?: "0"
            }
    }

    /**
     * Stores value exactly as given in one edit; nothing is read back.
     */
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
        // clear() and the default writes share one edit, so observers never see the emptied store
        // on its own. Afterwards only the keys listed below exist, all holding signed-out values,
        // and every other key reads as its getter's default.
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
            // Counts reset to 0 and step markers to "0", which is the same value getStepReadValue
            // reports for an unread key.
            preferences[keys.campaignCountKey] = 0
            preferences[keys.selectedStepKey] = "0"
            preferences[keys.completedTaskCountKey] = 0
        }
    }

    /**
     * Stores the text unchanged in one edit; no parsing or validation happens here.
     */
    suspend fun saveConfigData(data: String) {
        myUserPrefs.edit { preferences ->
            preferences[PreferencesKeys.configDataKey] = data
        }
    }

    /**
     * Writes "1" to the caller's key, the same read marker that updateStepsReadValue uses.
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

    /**
     * Maps one snapshot to UserPreferences with a default for each field: an empty string, false
     * or 0 for most, "0" for rewardAdded and instagramConnectFlag, and true for
     * onBoardingInstaAdded.
     */
    private fun Preferences.toUserPreferences(): UserPreferences {
        val isUserLoggedIn = this[PreferenceKeys.isLoggedInKey] ?: false
        val userFirstName = this[PreferenceKeys.firstNameKey] ?: ""
        val userLastName = this[PreferenceKeys.lastNameKey] ?: ""
        val userId = this[PreferenceKeys.idKey] ?: ""
        val mc4kToken = this[PreferenceKeys.mc4kTokenKey] ?:""
        // This runs for every snapshot mapped, so each emission of currentUserPreferences pushes
        // the id and token into the interceptor again, including empty strings when no user is
        // stored.
        requestHeaderInterceptor.setUserId(userId)

        requestHeaderInterceptor.setMc4kToken(
            mc4kToken
        )
        val sqlId = this[PreferenceKeys.sqlIdKey] ?:""
        val rewardAdded = this[PreferenceKeys.rewardAddedKey] ?: "0"
        val whatsappSkipped = this[PreferenceKeys.whatsAppSkippedKey] ?: false
        val instagramConnectFlag = this[PreferenceKeys.instagramConnectFlagKey] ?: "0"
        val totalCampaignsApplied = this[PreferenceKeys.totalCampaignsAppliedKey] ?: 0
        val facebookLoginOnly = this[PreferenceKeys.facebookLoginOnlyKey] ?: false
        val stepType=this[PreferenceKeys.memberTypeKey] ?: 0
        val appVersion=this[PreferenceKeys.appVersionKey] ?: 0L
        val onboardingVideoWatchedFlag=this[PreferenceKeys.onboardingVideoDismissedKey] ?: false

        val configData=this[PreferenceKeys.configDataKey] ?:""
        val onboardingCampaignTypeSelection=this[PreferenceKeys.onBoardingCampaignTypeSelectionKey] ?:""
        val onboardingInstaAdded=this[PreferenceKeys.onBoardingInstaAddedKey] ?: true
        return UserPreferences(
            userFirstName = userFirstName,
            userLastName = userLastName,
            isUserLoggedIn = isUserLoggedIn,
            userID = userId,
            mc4kToken=mc4kToken,
            sqlId = sqlId,
            rewardAdded = rewardAdded,
            whatsappSkipped = whatsappSkipped,
            instagramConnectFlag = instagramConnectFlag,
            totalCampaignsApplied = totalCampaignsApplied,
            facebookLoginFlag = facebookLoginOnly,
            stepType = stepType,
            installedVersion = appVersion,
            onboardingVideoWatchedFlag=onboardingVideoWatchedFlag,
            config=configData,
            onBoardingCampaignTypeSelection = onboardingCampaignTypeSelection,
            onBoardingInstaAdded =onboardingInstaAdded
        )
    }

    /**
     * A cold flow: the mapping and its interceptor side effect run only while it is collected,
     * once per emitted snapshot. Read errors are not caught here and reach the collector.
     */
    val currentUserPreferences: Flow<UserPreferences> = dataStore.data.map { prefs ->
        prefs.toUserPreferences()
    }

    /**
     * Emits an empty string while no push token has been stored.
     */
    val currentPushToken: Flow<String> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.fcmTokenKey] ?:""
    }

    /**
     * Update entire user preferences at once.
     */
    suspend fun updateUserPreferences(userPreferences: UserPreferences) {
        // All writes in this block commit together or not at all. mc4kToken, whatsappSkipped,
        // sqlId, totalCampaignsApplied and facebookLoginFlag must be non-null, because !! throws
        // and the edit is then dropped. Fields such as rewardAdded and config are not written, so
        // their stored values stay.
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.isLoggedInKey] = userPreferences.isUserLoggedIn
            prefs[PreferenceKeys.firstNameKey] = userPreferences.userFirstName
            prefs[PreferenceKeys.lastNameKey] = userPreferences.userLastName
            prefs[PreferenceKeys.idKey] = userPreferences.userID
            prefs[PreferenceKeys.mc4kTokenKey] = userPreferences.mc4kToken!!
            // Every profile save leaves this bottom-sheet flag false.
            prefs[PreferenceKeys.stepDetailInstagramBottomsheetFlagKey

            ] = false

            // The interceptor is updated inside the edit block, before the write has been
            // committed.
            requestHeaderInterceptor.setUserId(userPreferences.userID)

            requestHeaderInterceptor.setMc4kToken(userPreferences.mc4kToken)

            prefs[PreferenceKeys.whatsAppSkippedKey] = userPreferences.whatsappSkipped!!
            prefs[PreferenceKeys.sqlIdKey] = userPreferences.sqlId!!
            prefs[PreferenceKeys.totalCampaignsAppliedKey] = userPreferences.totalCampaignsApplied!!
            prefs[PreferenceKeys.facebookLoginOnlyKey] = userPreferences.facebookLoginFlag!!
            prefs[PreferenceKeys.onBoardingCampaignTypeSelectionKey] = userPreferences.onBoardingCampaignTypeSelection
            prefs[PreferenceKeys.onBoardingInstaAddedKey] = userPreferences.onBoardingInstaAdded
            prefs[PreferenceKeys.stepDetailInstagramBottomsheetFlagKey] = false
        }
    }

    /**
     * The key must be non-null. When it equals stepDetailInstagramBottomsheetFlagKey, whatFor goes
     * to abc in the same edit. For example, (false, that key) with whatFor "coach_home" stores
     * false there and true under coach_home in one commit. For any other key, whatFor is ignored.
     */
    suspend fun setUserPreference(booleanPreference: Pair<Boolean, Preferences.Key<Boolean>?>, whatFor :String? = null ) {
        dataStore.edit { prefs ->
            prefs[booleanPreference.second!!] = booleanPreference.first
            if (booleanPreference.second == PreferenceKeys.stepDetailInstagramBottomsheetFlagKey){
                abc(whatFor,prefs)
            }
        }
    }
    /**
     * Works only on the MutablePreferences of an edit that is already open and only changes prefs.
     * Each known name sets a fixed value: true for the coach, styleStepDetailed and
     * afterSlotSelection flags, "read" for the content markers, and "2" for instagramConnected and
     * campaignOf. A null or unknown name changes nothing.
     */
    fun abc(whatFor : String? ,prefs: MutablePreferences){
        when (whatFor) {
            "coach_product_purchase_step" -> {
                prefs[PreferenceKeys.coachProductPurchaseStepKey] = true
            }
            "coach_cd" ->{
                prefs[PreferenceKeys.coachCdKey] = true
            }
            "coach_mfmm" ->{
                prefs[PreferenceKeys.coachMfmmKey] = true
            }
            "coach_sl" ->{
                prefs[PreferenceKeys.coachSlKey] = true
            }
            "coach_tl" ->{
                prefs[PreferenceKeys.coachTlKey] = true
            }
            "coach_mfmm_step" ->{
                prefs[PreferenceKeys.coachMfmmStepKey] = true
            }
            "coach_sl_cd" ->{
                prefs[PreferenceKeys.coachSlCdKey] = true
            }
            "coach_tl_cd" ->{
                prefs[PreferenceKeys.coachTlCdKey] = true
            }
            "coach_home" ->{
                prefs[PreferenceKeys.coachHomeKey] = true
            }
            "detailed_step_content"->{
                prefs[PreferenceKeys.detailedStepContentKey]="read"
            }
            "formatted_content"->{
                prefs[PreferenceKeys.formattedStepContentKey] ="read"
            }
            "more_info"->{
                prefs[PreferenceKeys.moreInfoRatingsKey] ="read"
            }
            "style_specific_profile_updated_flag"->{
                prefs[PreferenceKeys.styleSpecificProfileUpdatedFlagKey] ="read"
            }
            "instagramConnected"->{
                prefs[PreferenceKeys.instagramConnectFlagKey] ="2"
            }
            "styleStepDetailed"->{prefs[PreferenceKeys.styleStepDetailKey]=true }
            "campaignOf"->{prefs[PreferenceKeys.campaignOfKey]="2" }
            "afterSlotSelection"->{prefs[PreferenceKeys.afterSlotSelectionKey]=true }
        }
    }

    /**
     * Unlike abc, this can also clear a flag. It covers only the nine coach keys, and any other
     * string, including the content-marker names, is ignored.
     */
    suspend fun updateCoachmarkFlag(whatFor: String, flag: Boolean) {
        dataStore.edit { prefs ->
            when (whatFor) {
                "coach_product_purchase_step" -> {
                    prefs[PreferenceKeys.coachProductPurchaseStepKey] = flag
                }
                "coach_cd" ->{
                    prefs[PreferenceKeys.coachCdKey] = flag
                }
                "coach_sl" ->{
                    prefs[PreferenceKeys.coachSlKey] = flag
                }
                "coach_tl" ->{
                    prefs[PreferenceKeys.coachTlKey] = flag
                }
                "coach_mfmm_step" ->{
                    prefs[PreferenceKeys.coachMfmmStepKey] = flag
                }
                "coach_sl_cd" ->{
                    prefs[PreferenceKeys.coachSlCdKey] = flag
                }
                "coach_tl_cd" ->{
                    prefs[PreferenceKeys.coachTlCdKey] = flag
                }
                "coach_home" ->{
                    prefs[PreferenceKeys.coachHomeKey] = flag
                }
                "coach_mfmm" ->{
                    prefs[PreferenceKeys.coachMfmmKey] = flag
                }
            }
        }
    }

    /**
     * Read back as installedVersion, which is 0 when never stored.
     */
    suspend fun updateInstalledVersion(versionCode:Long){
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.appVersionKey]=versionCode
        }
    }

    /**
     * Marks the given step key as read.
     */
    suspend fun updateStepsReadValue(stepKey: Preferences.Key<String>) {
        // Pairs with getStepReadValue: after this write the key reads "1" instead of "0".
        dataStore.edit { prefs ->
            prefs[stepKey] = "1"
        }
    }

    /**
     * Writes first under second. The key type is non-null here, unlike in setUserPreference, and
     * no side flags are set.
     */
    suspend fun setBooleanUserPreference(stringPreference: Pair<Boolean, Preferences.Key<Boolean>>) {
        dataStore.edit { prefs ->
            prefs[stringPreference.second] = stringPreference.first
        }
    }

    /**
     * The same single write as setBooleanUserPreference, but for string values; no side flags are
     * set.
     */
    suspend fun setOnboadingcampaignTypePreference(booleanPreference: Pair<String, Preferences.Key<String>>) {
        dataStore.edit { prefs ->
            prefs[booleanPreference.second] = booleanPreference.first
        }
    }

    /**
     * Sets only this flag; getRegistrationFlowFlag reads a key from PreferencesKeys rather than
     * PreferenceKeys.
     */
    suspend fun updateRegistrationFlowFlag(registrationFlowFlag: Boolean) {
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.registrationFlowFlagKey] = registrationFlowFlag
        }
    }

    suspend fun updateRewardAddedFlag(rewardAdded: String) {
        // rewardAdded is free text here, and toUserPreferences reads it as "0" when absent.
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.rewardAddedKey] = rewardAdded
        }
    }

    suspend fun updateStepDetailInstagramBottomsheetFlag(flag: Boolean) {
        // Sets only this flag; calling setUserPreference with this key also runs abc.
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.stepDetailInstagramBottomsheetFlagKey] = flag
        }
    }

    /**
     * Update a single preference that is a string.
     */
    @JvmName("setStringUserPreference")
    suspend fun setUserPreference(stringPreference: Pair<String, Preferences.Key<String>>,from:String) {
        // The @JvmName is needed because both setUserPreference overloads erase to (Pair, String,
        // Continuation) on the JVM. Only the exact text "coachProductPurchaseStepKey" also sets
        // the coach flag; the stored name "coach_product_purchase_step", which abc matches, does
        // not.
        dataStore.edit { prefs ->
            prefs[stringPreference.second] = stringPreference.first
            when (from) {
                "coachProductPurchaseStepKey" -> {
                    prefs[PreferenceKeys.coachProductPurchaseStepKey] = true
                }
            }
        }
    }
}
