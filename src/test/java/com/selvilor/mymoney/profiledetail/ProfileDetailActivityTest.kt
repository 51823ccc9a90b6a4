/*
 * Exercises the settings activity of a logged-in user against the backend replacement. Each test
 * opens the activity with Robolectric, finds the screen its navigation host shows and taps bound
 * views. It then reads toasts, started intents or the user record the backend keeps. The helpers
 * build on one another: openSettings sets the activity field that shown() reads, so it must run
 * before shown() or any helper that calls it. Tests poll with await or awaitValue where screens
 * load or save asynchronously.
 */
package com.selvilor.mymoney.profiledetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import app.binding.FragmentBasicInfoBinding
import app.binding.ItemSummaryBinding
import app.binding.ScrollProfileBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.data.Resource
import androidx.navigation.fragment.NavHostFragment
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import com.selvilor.mymoney.awaitValue
import com.selvilor.mymoney.pickLocation
import com.selvilor.mymoney.basicinfo.ui.BasicInfoFragment
import com.selvilor.mymoney.login.ui.LoginActivity
import com.selvilor.mymoney.userAnalytics.analytics.UserAnalyticsViewModel
import com.selvilor.mymoney.userAnalytics.analytics.ui.UserAnalyticsActivity
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings hub a logged-in user opens from the profile tab: its links, log-out and account deletion. */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailActivityTest {
    @get:Rule
    val host = AppHost(loggedIn = true)

    /**
     * Set by openSettings; shown() reads it, so every helper that uses shown() depends on that
     * call having run first.
     */
    private lateinit var activity: ProfileDetailActivity

    /** The screen the activity's navigation host shows now. */
    private fun shown(): Fragment {
        // Runs pending main-thread work so that a navigation started by the last click has
        // finished before the primary fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        return nav.childFragmentManager.primaryNavigationFragment!!
    }

    private fun openSettings(): ScrollProfileBinding {
        activity = Robolectric.buildActivity(ProfileDetailActivity::class.java).setup().get()
        return DataBindingUtil.getBinding(shown().requireView())!!
    }

    private fun openSecuritySettings(): Fragment {
        // containerLayout11 leads to the security screen, where a click on cardTitle shows the
        // account deletion dialog under the tag "Professional Instagram".
        openSettings().containerLayout11.performClick()
        val security = shown()
        DataBindingUtil.getBinding<ItemSummaryBinding>(security.requireView())!!.cardTitle.performClick()
        // Idled so that the dialog's fragment commit has run before findFragmentByTag looks it up;
        // otherwise the lookup finds nothing and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        return (security.childFragmentManager.findFragmentByTag("Professional Instagram") as DialogFragment)
    }

    /** The basic info form opened from the settings, once it shows the saved [lastName]. */
    private fun openBasicInfo(settings: ScrollProfileBinding, lastName: String): FragmentBasicInfoBinding {
        settings.containerLayout9.performClick()
        // Keeps polling until the basic info form is shown and its firstNameEdt field holds
        // lastName, so a form still loading older data is never returned.
        return awaitValue { (shown() as? BasicInfoFragment)?.view?.let { DataBindingUtil.getBinding<FragmentBasicInfoBinding>(it) }?.takeIf { it.firstNameEdt.text.toString() == lastName } }
    }

    @Test
    fun basicInfoEditedFromTheSettingsIsKeptAndShownAgain() {
        // In this form, firstNameEdt holds the saved lastName and lastNameEdt the firstName, as
        // the assertions below show; the getHelpTextView click saves.
        val form = openBasicInfo(openSettings(), "Rao")
        form.firstNameEdt.setText("Menon")
        form.locationLabel.performClick()
        pickLocation(activity)
        form.getHelpTextView.performClick()
        // Waits until the stored lastName has changed, then checks that the fields saved with it
        // kept their values.
        val user = awaitValue { host.backend.users()["5f2a9c0e11"].asJsonObject.takeIf { it["lastName"].asString == "Menon" } }
        assertEquals("Asha", user["firstName"].asString)
        assertEquals("Mumbai", user["cityName"].asString)
        // Reopened from the settings screen that navigation returns to after the save, and awaited
        // until the form shows the new value.
        val reopened = openBasicInfo(awaitValue { (shown() as? ProfileDetailFragment)?.view?.let { DataBindingUtil.getBinding<ScrollProfileBinding>(it) } }, "Menon")
        assertEquals("Asha", reopened.lastNameEdt.text.toString())
        assertEquals("Mumbai", reopened.locationLabel.text.toString())
    }

    @Test
    fun anEmailItsCheckRefusesIsNotSaved() {
        val form = openBasicInfo(openSettings(), "Rao")
        // The email typed into locationEdt lacks a domain suffix, so the check refuses it with a
        // toast and the stored email keeps its earlier value.
        form.locationEdt.setText("asha@example")
        form.getHelpTextView.performClick()
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())
        assertEquals("asha@example.com", host.backend.users()["5f2a9c0e11"].asJsonObject["email"].asString)
    }

    @Test
    fun termsOpenInACustomTab() {
        val settings = openSettings()
        assertEquals("1.0", settings.textLabel2.text.toString())
        settings.containerLayout12.performClick()
        // awaitNextActivity waits for the custom tab's intent to start, and that intent carries
        // the terms page as its data URI.
        assertEquals("https://portal.example/terms", host.awaitNextActivity()?.data.toString())
    }

    @Test
    fun loggingOutEndsTheSessionAndReturnsToLogin() {
        openSettings().containerLayout6.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The log-out click shows a confirmation dialog tagged "Logout", and its
        // activateCardButton confirms the log-out.
        val dialog = shown().childFragmentManager.findFragmentByTag("Logout") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.activateCardButton).performClick()
        val next = host.awaitNextActivity()
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // The login activity starts with an "authentication" extra of "fail", and the backend
        // marks the user as logged out.
        assertEquals("fail", next?.getStringExtra("authentication"))
        assertFalse(host.backend.users().getAsJsonObject("5f2a9c0e11").get("loggedIn").asBoolean)
    }

    @Test
    fun deletingTheAccountRemovesItAndDraftsTheEmail() {
        val dialog = openSecuritySettings().requireView()
        // Position 1 picks a deletion reason, and the idle lets the spinner's selection listener
        // run before the delete click.
        dialog.findViewById<Spinner>(R.id.deleteAccountSpinner).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.deleteAccount).performClick()
        val email = host.awaitNextActivity()
        assertEquals(Intent.ACTION_CHOOSER, email?.action)
        // The chooser wraps an email intent whose subject ends with the user's id, so the drafted
        // mail names the deleted account.
        assertTrue(email!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("| 5f2a9c0e11"))
        await { !host.backend.users().has("5f2a9c0e11") }
        assertFalse(host.backend.users().has("5f2a9c0e11"))
    }

    @Test
    fun aCallRefusedForAuthenticationSendsTheUserToLogin() {
        // With the record removed, the backend refuses the screen's calls as unauthenticated, and
        // the app routes to login with the same "fail" extra that log-out uses.
        host.backend.users().remove("5f2a9c0e11")
        val screen = Robolectric.buildActivity(UserAnalyticsActivity::class.java).setup().get()
        val next = host.awaitNextActivity()
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertEquals("fail", next?.getStringExtra("authentication"))
        // The screen's other calls are answered before the backend stops, so none lands in the next test.
        val profile = ViewModelProvider(screen)[UserProfileViewModel::class.java]
        val analytics = ViewModelProvider(screen)[UserAnalyticsViewModel::class.java]
        assertTrue(await {
            listOf(profile.getUserDetailLiveData(), profile.getTotalPayoutLiveData(), analytics.leaderboardRank)
                .all { it.value?.peekContent()?.status != Resource.Status.LOADING }
        })
    }

    @Test
    fun deletionWithoutAReasonIsRefused() {
        // The spinner stays at its first position, so no reason is chosen; the delete is refused
        // with a toast and the record stays.
        openSecuritySettings().requireView().findViewById<View>(R.id.deleteAccount).performClick()
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast())
        assertTrue(host.backend.users().has("5f2a9c0e11"))
    }
}
