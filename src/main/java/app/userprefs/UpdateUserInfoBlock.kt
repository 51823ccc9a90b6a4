/*
 * Applies a UserDetailResult in one edit: marks the user logged in, stores names, ids, counts and
 * flags, lets the repository set the Instagram flag, and hands userId and token to
 * requestHeaderInterceptor.
 */
package app.userprefs

import androidx.datastore.preferences.core.MutablePreferences
import app.userprefs.UserPreferencesRepository.PreferenceKeys
import com.selvilor.mymoney.network.auth.UserDetailResult

internal class UpdateUserInfoBlock(
    private val result: UserDetailResult,
    private val repository: UserPreferencesRepository,
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.isLoggedInKey] = true
        val firstName = result.firstName
        // Blank names become "" so values from an earlier user are overwritten.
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
        // userId, sqlId and totalCampaignsApplied must be non-null, since !! throws
        // NullPointerException otherwise.
        prefs[PreferenceKeys.idKey] = result.userId!!
        val mc4kToken = result.mc4kToken
        // A null or blank mc4kToken writes nothing, leaving any token already stored in place.
        if (!mc4kToken.isNullOrBlank()) {
            prefs[PreferenceKeys.mc4kTokenKey] = mc4kToken
        }
        prefs[PreferenceKeys.sqlIdKey] = result.sqlId!!
        prefs[PreferenceKeys.totalCampaignsAppliedKey] = result.totalCampaignsApplied!!
        prefs[PreferenceKeys.facebookLoginOnlyKey] = result.isFacebookLoginOnly ?: false
        repository.bridgeInstagramConnectFlag(result, prefs)

        repository.requestHeaderInterceptor.setUserId(result.userId!!)
        if (!mc4kToken.isNullOrBlank()) {
            repository.requestHeaderInterceptor.setMc4kToken(mc4kToken)
        }
        prefs[PreferenceKeys.rewardAddedKey] = "0"
        val rewardApplied = result.rewardsAdded
        // Null or blank rewardsAdded stores "0"; otherwise the given string is kept as is.
        if (rewardApplied.isNullOrBlank()) {
            prefs[PreferenceKeys.rewardAddedKey] = "0"
        } else {
            prefs[PreferenceKeys.rewardAddedKey] = rewardApplied
        }
    }
}
