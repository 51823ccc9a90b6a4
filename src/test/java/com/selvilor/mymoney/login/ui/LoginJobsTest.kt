/*
 * Robolectric tests for the login flows. Most tests start LoginActivity, get the fragment
 * currently shown by its NavHostFragment through shown(), and fill in that fragment's binding.
 * They then wait for host.backend to record the OTP it sent and type it with enterOtp. Each test
 * ends by checking the activity started next through host.awaitNextActivity and, where it matters,
 * the user record in the backend. phoneDetailOfFacebookUser takes a logged-in, Facebook-only user
 * through the splash screen to the phone detail step, which two tests then use. One test sets
 * Truecaller's static device profile, and it is cleared after every test.
 */
package com.selvilor.mymoney.login.ui

import android.content.Intent
import android.preference.PreferenceManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.binding.ItemStatusBinding
import app.binding.FragmentPhoneLoginBinding
import app.binding.OtpVerificationBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.awaitValue
import com.selvilor.mymoney.basicinfo.ui.BasicInfoActivity
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.jugaad.TokenLoginActivity
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import com.selvilor.mymoney.splash.SplashActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.LoginBinding
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login jobs: phone and OTP, test mode, the server switch and the token link. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Built without loggedIn, so each test reaches its login state through the screens it drives.
     */
    @get:Rule
    val host = AppHost()

    @After
    fun stop() {
        // deviceProfile is static. Clearing it after every test stops the Truecaller login from
        // running in the tests that follow.
        TruecallerSDK.deviceProfile = null
    }

    @Test
    fun aNewNumberLogsInWithItsOtpAndGoesOnToTheTour() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The phone fragment is the first screen shown. Its binding is taken from the fragment's
        // view.
        val phone = DataBindingUtil.getBinding<FragmentPhoneLoginBinding>(shown(login)!!.requireView())!!
        phone.phoneNumberInput.setText("9123456780")
        phone.loginButton.performClick()
        // awaitValue polls until the backend has recorded an OTP for this number, and then that
        // code is typed in.
        val otp = enterOtp(login, awaitValue { host.backend.sentOtp("9123456780") })
        otp.verifyTextView.performClick()
        // A number with no account goes on to the tour, not to home.
        assertEquals(TutorialActivity::class.java.name, host.awaitNextActivity()?.component?.className)
        // The backend now holds a user whose mobile is this number.
        assertTrue(host.backend.users().entrySet().any { it.value.asJsonObject["mobile"]?.asString == "9123456780" })
    }

    @Test
    fun aWrongOtpIsRefusedWithTheServersMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = DataBindingUtil.getBinding<FragmentPhoneLoginBinding>(shown(login)!!.requireView())!!
        phone.phoneNumberInput.setText("9876543210")
        phone.loginButton.performClick()
        val sent = awaitValue { host.backend.sentOtp("9876543210") }
        // Picks a code that differs from the one sent: "1111" if "0000" was sent, otherwise
        // "0000". This keeps the OTP wrong whatever the backend generated.
        val otp = enterOtp(login, if (sent == "0000") "1111" else "0000")
        otp.verifyTextView.performClick()
        // First waits for any error text, then checks that it is the server's message.
        awaitValue { otp.errorTextView.text.toString().ifEmpty { null } }
        assertEquals("Invalid OTP", otp.errorTextView.text.toString())
    }

    @Test
    fun testModeLogsInANewDummyUserByOtp() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = DataBindingUtil.getBinding<FragmentPhoneLoginBinding>(shown(login)!!.requireView())!!
        // Ten taps on the counter view followed by four on the trigger view turn on test mode. The
        // login button is then pressed without typing a number.
        repeat(10) { phone.testModeCounterView.performClick() }
        repeat(4) { phone.testModeTriggerView.performClick() }
        phone.loginButton.performClick()
        // The dummy user is the first backend user that has an isNewUser field.
        val dummy = awaitValue { host.backend.users().entrySet().firstOrNull { it.value.asJsonObject.has("isNewUser") }?.value?.asJsonObject }
        val otp = enterOtp(login, awaitValue { host.backend.sentOtp(dummy["mobile"].asString) })
        otp.verifyTextView.performClick()
        assertEquals(TutorialActivity::class.java.name, host.awaitNextActivity()?.component?.className)
        // The dummy account starts with rewardsAdded "0".
        assertEquals("0", dummy["rewardsAdded"].asString)
    }

    @Test
    fun theWelcomeTapSequenceSwitchesTheServer() {
        val tour = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val welcome = DataBindingUtil.getBinding<ItemStatusBinding>(shown(tour)!!.requireView())!!
        // The sequence is one tap on the footer, one on the icon and nine on the divider, in that
        // order.
        welcome.footerTextView.performClick()
        welcome.iconImageView.performClick()
        repeat(9) { welcome.divider.performClick() }
        // The switched server URL is saved under "baseUrl" in the default shared preferences, and
        // the tour then finishes.
        assertEquals("https://api.service.example/",
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("baseUrl", null))
        assertTrue(tour.isFinishing)
    }

    @Test
    fun theTokenLinkLogsTheUserInAndGoesHome() {
        // The intent carries is_deep_link_flag together with the user id and token, as a followed
        // token link does.
        val link = Intent(RuntimeEnvironment.getApplication(), TokenLoginActivity::class.java)
            .putExtra("is_deep_link_flag", true).putExtra("user_id", "5f2a9c0e11").putExtra("token", "c81e728d9d4c2f63")
        Robolectric.buildActivity(TokenLoginActivity::class.java, link).setup()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun truecallerLogsInTheAccountOfTheDevicesNumber() {
        // A signed Truecaller profile for this number; LoginActivity logs in its account at start,
        // with no typing.
        TruecallerSDK.deviceProfile = TrueProfile.signedFor("+919876543210")
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aFacebookOnlyUserAttachesAVerifiedPhone() {
        val login = phoneDetailOfFacebookUser()
        val phone = DataBindingUtil.getBinding<LoginBinding>(shown(login)!!.requireView())!!
        // The name comes from the user saved in phoneDetailOfFacebookUser.
        assertEquals("Welcome Meera Iyer", phone.titleText.text.toString())
        phone.inputEditText.setText("9123400001")
        // On this screen, messageText sends the number.
        phone.messageText.performClick()
        enterOtp(login, awaitValue { host.backend.sentOtp("9123400001") }).verifyTextView.performClick()
        assertEquals(TutorialActivity::class.java.name, host.awaitNextActivity()?.component?.className)
        // The Facebook user 7d1e0b3a55 now has the verified mobile.
        assertEquals("9123400001", host.backend.users()["7d1e0b3a55"].asJsonObject["mobile"].asString)
    }

    @Test
    fun aPhoneOfAnotherAccountIsRefusedAndItsAccountCanBeContinued() {
        val login = phoneDetailOfFacebookUser()
        val phone = DataBindingUtil.getBinding<LoginBinding>(shown(login)!!.requireView())!!
        phone.inputEditText.setText("9876543210")
        phone.messageText.performClick()
        enterOtp(login, awaitValue { host.backend.sentOtp("9876543210") }).verifyTextView.performClick()
        // Waits for the dialog, which is looked up by tag in the shown fragment's child manager.
        val dialog = awaitValue { shown(login)?.childFragmentManager?.findFragmentByTag("mobileAlreadyInUse") as? MobileNumberAlreadyInUseDialogFragment }
        // The refused number must not have been attached to the Facebook user.
        assertTrue(host.backend.users()["7d1e0b3a55"].asJsonObject["mobile"] == null)
        // The first label continues with the account that owns the number, which leads home.
        DataBindingUtil.getBinding<app.binding.TripleLabelBinding>(dialog.requireView())!!.firstLabel.performClick()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    /** The Facebook sign-in's user saved as login saves it; the app's start then asks for a phone. */
    private fun phoneDetailOfFacebookUser(): FragmentActivity {
        // This first LoginActivity is used only to save the user through its view model.
        val first = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Saves the user as logged in and Facebook-only, as a Facebook sign-in would.
        ViewModelProvider(first)[OtpVerificationViewModel::class.java].updateUserInfo(
            UserDetailResult(userId = "7d1e0b3a55", mc4kToken = "e4da3b7fbbce2345", firstName = "Meera", lastName = "Iyer", rewardsAdded = "0").apply { loggedIn = true; isFacebookLoginOnly = true })
        // Takes the activity that the save started, so the next awaitNextActivity returns the
        // splash screen's route.
        host.awaitNextActivity()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = host.awaitNextActivity()!!
        // The splash screen finished itself on routing; it is gone, as on a device.
        splash.destroy()
        // The splash screen must pass "1" as isFacebookLoginOnly.
        assertEquals("1", next.getStringExtra("isFacebookLoginOnly"))
        // LoginActivity is rebuilt with the splash screen's intent, and the helper waits until the
        // phone detail fragment is shown.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        awaitValue { shown(login) as? PhoneDetailFragment }
        return login
    }

    private fun enterOtp(login: FragmentActivity, code: String): OtpVerificationBinding {
        // Accepts either verification fragment, because the Facebook phone flow uses its own. Both
        // use the OtpVerificationBinding layout.
        val screen = awaitValue { shown(login)?.takeIf { it is OtpVerificationFragment || it is AssociatePhoneWithFacebookVerificationFragment } }
        val otp = DataBindingUtil.getBinding<OtpVerificationBinding>(screen.requireView())!!
        // Fills the four digit fields one character each, so code must have at least four
        // characters or code[i] throws.
        listOf(otp.otpDigit1EditText, otp.otpDigit2EditText, otp.otpDigit3EditText, otp.otpDigit4EditText)
            .forEachIndexed { i, field -> field.setText(code[i].toString()) }
        return otp
    }

    /**
     * Returns the primary navigation fragment of the NavHostFragment in R.id.container, or null if
     * there is none. The cast throws if the container holds some other fragment.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
