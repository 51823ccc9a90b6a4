package app.userprefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the stored preferences to UserPreferences and keeps the request header interceptor's user
 * id and token in step with what is read or written.
 */
class UserPreferencesRepository(
    private val dataStore: DataStore<Preferences>,
    private val requestHeaderInterceptor: RequestHeaderInterceptor,
) {
    private fun Preferences.toUserPreferences(): UserPreferences {
        val isUserLoggedIn = this[PreferenceKeys.isLoggedInKey] ?: false
        val userFirstName = this[PreferenceKeys.firstNameKey] ?: ""
        val userLastName = this[PreferenceKeys.lastNameKey] ?: ""
        val userId = this[PreferenceKeys.idKey] ?: ""
        val mc4kToken = this[PreferenceKeys.mc4kTokenKey] ?:""
        // Every read through the mapper also pushes the stored id and token into the interceptor,
        // so headers follow each emission of dataStore.data; an absent value is pushed as "".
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
        // 0L stands for a version that was never recorded.
        val appVersion=this[PreferenceKeys.appVersionKey] ?: 0L
        val onboardingVideoWatchedFlag=this[PreferenceKeys.onboardingVideoDismissedKey] ?: false

        val configData=this[PreferenceKeys.configDataKey] ?:""
        val onboardingCampaignTypeSelection=this[PreferenceKeys.onBoardingCampaignTypeSelectionKey] ?:""
        // This boolean defaults to true when unset, unlike the others here, which default to
        // false.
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

    val currentUserPreferences: Flow<UserPreferences> = dataStore.data.map { prefs ->
        prefs.toUserPreferences()
    }

    val currentPushToken: Flow<String> = dataStore.data.map { preferences ->
        preferences[PreferenceKeys.fcmTokenKey] ?:""
    }

    /**
     * Update entire user preferences at once.
     */
    suspend fun updateUserPreferences(userPreferences: UserPreferences) {
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.isLoggedInKey] = userPreferences.isUserLoggedIn
            prefs[PreferenceKeys.firstNameKey] = userPreferences.userFirstName
            prefs[PreferenceKeys.lastNameKey] = userPreferences.userLastName
            prefs[PreferenceKeys.idKey] = userPreferences.userID
            // A null in any field asserted with !! throws inside edit, and DataStore then writes
            // none of this block's changes.
            prefs[PreferenceKeys.mc4kTokenKey] = userPreferences.mc4kToken!!
            prefs[PreferenceKeys.stepDetailInstagramBottomsheetFlagKey

            ] = false

            // These run before the !! writes below, so if one of those throws, the interceptor
            // already holds the new id and token while the stored values stay unchanged.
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
     * A null key throws at the !! and the edit writes nothing.
     */
    suspend fun setUserPreference(booleanPreference: Pair<Boolean, Preferences.Key<Boolean>?>, whatFor :String? = null ) {
        dataStore.edit { prefs ->
            prefs[booleanPreference.second!!] = booleanPreference.first
            // The extra flag from abc is written only for this key, and in the same edit, so both
            // values are saved together or not at all.
            if (booleanPreference.second == PreferenceKeys.stepDetailInstagramBottomsheetFlagKey){
                abc(whatFor,prefs)
            }
        }
    }
    /**
     * Sets the flag tied to whatFor in the given prefs. It writes only into prefs, so call it
     * inside an edit block for the change to be saved. A null or unknown tag writes nothing. Coach
     * tags set true, content tags set "read", and the Instagram and campaign tags set "2".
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
     * Unlike abc, this can clear a coachmark by passing false. Unknown tags write nothing, and
     * abc's non-coach tags are not handled here.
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

    suspend fun updateInstalledVersion(versionCode:Long){
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.appVersionKey]=versionCode
        }
    }

    /**
     * Marks the given step key as read.
     */
    suspend fun updateStepsReadValue(stepKey: Preferences.Key<String>) {
        // Writes "1" as the read marker, while abc marks its content keys with "read", so code
        // reading a key must check for the value its writer uses.
        dataStore.edit { prefs ->
            prefs[stepKey] = "1"
        }
    }

    suspend fun setBooleanUserPreference(stringPreference: Pair<Boolean, Preferences.Key<Boolean>>) {
        dataStore.edit { prefs ->
            prefs[stringPreference.second] = stringPreference.first
        }
    }

    suspend fun setOnboadingcampaignTypePreference(booleanPreference: Pair<String, Preferences.Key<String>>) {
        dataStore.edit { prefs ->
            prefs[booleanPreference.second] = booleanPreference.first
        }
    }

    suspend fun updateRegistrationFlowFlag(registrationFlowFlag: Boolean) {
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.registrationFlowFlagKey] = registrationFlowFlag
        }
    }

    suspend fun updateRewardAddedFlag(rewardAdded: String) {
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.rewardAddedKey] = rewardAdded
        }
    }

    suspend fun updateStepDetailInstagramBottomsheetFlag(flag: Boolean) {
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.stepDetailInstagramBottomsheetFlagKey] = flag
        }
    }

    /**
     * Update a single preference that is a string.
     */
    @JvmName("setStringUserPreference")
    suspend fun setUserPreference(stringPreference: Pair<String, Preferences.Key<String>>,from:String) {
        // The JvmName is needed because both setUserPreference overloads erase to the same JVM
        // signature. Only from == "coachProductPurchaseStepKey" also sets that coachmark, in the
        // same edit; any other value stores just the string.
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
