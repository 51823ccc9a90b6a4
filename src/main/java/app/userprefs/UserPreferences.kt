/*
 * Holds one user's preferences as a single value: name, login and session identifiers, tokens,
 * counters, onboarding choices and a set of coach flags, some fixed at construction and others
 * reassignable.
 */
package app.userprefs

/**
 * Equality, hashCode and copy cover every constructor property, including the var ones.
 * Reassigning a var changes hashCode, so an instance changed in place may no longer be found
 * inside a hash-based collection.
 */
data class UserPreferences(
    val firstName: String,
    val lastName: String,
    val isLoggedIn: Boolean,
    val userId: String,
    val mc4kToken: String,
    val sqlId: String,
    val rewardAdded: String,
    var isWhatsAppSkipped: Boolean,
    var instagramConnectFlag: String,
    var totalCampaignsApplied: Int,
    var isFacebookLoginOnly: Boolean,
    var memberType: Int,

    var installedVersion: Long,

    var isOnboardingVideoDismissed: Boolean,
    val configData: String,
    val onboardingCampaignTypeSelection:String,
    val onboardingInstaAdded:Boolean,
    val fcmToken: String,
    var coachHome: Boolean,
    var coachCd: Boolean,
    var coachTl: Boolean,
    var coachSl: Boolean,
    var coachTlCd: Boolean,
    var coachSlCd: Boolean,
    var coachMfmm: Boolean,
    var coachMfmmStep: Boolean,
    var coachProductPurchaseStep: Boolean,
    var isRegistrationFlow: Boolean,
    var stepDetailInstagramBottomsheetFlag: Boolean,
)
