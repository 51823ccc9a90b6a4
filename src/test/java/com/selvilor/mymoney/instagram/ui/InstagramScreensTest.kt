/*
 * Robolectric tests for the Instagram handle screen and the Instagram benefits pages. The first
 * test goes from the home banner into InstagramHandlesActivity, confirms a handle, and then reads
 * the stored profile from host.backend. The second pages through the tabs of
 * InstagramBenefitsActivity and follows a card to ProfileDetailActivity. Data arrives
 * asynchronously, so views are reached through their bindings and polled with await.
 */
package com.selvilor.mymoney.instagram.ui

import android.app.Activity
import androidx.databinding.DataBindingUtil
import app.binding.ProfileSummaryBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import com.selvilor.mymoney.campaign.homeFragment
import com.selvilor.mymoney.campaign.openHome
import com.selvilor.mymoney.campaign.texts
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Fixing the Instagram handle and the Instagram benefits pages, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class InstagramScreensTest {
    /**
     * Built without loggedIn. The first test reaches a user through host.openHome(), and the
     * second calls host.logIn().
     */
    @get:Rule
    val host = AppHost()

    @Test
    fun confirmingTheNewHandleMakesItTheUsersHandle() {
        val home = host.openHome()
        val banner = home.homeFragment().viewBinding.instagramBanner
        // The banner is hidden at first, so the test waits for it to become visible before tapping
        // its button.
        assertTrue(await { banner.root.visibility == android.view.View.VISIBLE })
        banner.checkHandleButton.performClick()
        // The handles screen is built from the intent that the banner's click started, so it
        // receives the same extras.
        val handles = Robolectric.buildActivity(InstagramHandlesActivity::class.java, host.awaitNextActivity()).setup().get()
        assertTrue(await { handles.getBinding().labelOneTextView.text.toString() == "asha.rao" })
        // Tapping the layout and then the handle text confirms the handle that is shown. The
        // screen must then finish with RESULT_OK.
        handles.getBinding().instaLayout.performClick()
        handles.getBinding().handleTextView.performClick()
        assertTrue(await { handles.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(handles).resultCode)
        // Reads the user's stored socialProfile from the backend, which shows the handle was saved
        // there as well as displayed.
        val profile = host.backend.users().getAsJsonObject("5f2a9c0e11").getAsJsonObject("socialProfile")
        assertEquals("asha.rao", profile.get("instaGramUserName").asString)
    }

    @Test
    fun theBenefitsPagesShowBothAccountKindsAndLeadToSwitchingAccount() {
        host.logIn()
        val benefits = Robolectric.buildActivity(InstagramBenefitsActivity::class.java).setup().get()
        // One tab for each account kind.
        assertEquals(2, benefits.binding.tabLayout.tabCount)
        val heading = benefits.getString(R.string.instagram_benefit_heading)
        assertTrue(await { heading in benefits.binding.viewPager.texts() })
        // Selecting tab 1 brings the second page into the pager, so its heading can be found among
        // the pager's texts.
        benefits.binding.tabLayout.getTabAt(1)!!.select()
        val second = benefits.getString(R.string.instagram_benefit_heading_1)
        assertTrue(await { second in benefits.binding.viewPager.texts() })
        // The pager can hold several pages in the fragment manager, so the page is picked by its
        // "object" argument and not by list position.
        benefits.supportFragmentManager.fragments.filterIsInstance<InstagramBenefitsFragment>()
            .first { it.arguments?.getInt("object") == 1 }
            .let { DataBindingUtil.getBinding<ProfileSummaryBinding>(it.requireView())!! }.secondCardView.performClick()
        val opened = host.awaitNextActivity()!!
        assertEquals(ProfileDetailActivity::class.java.name, opened.component?.className)
        // The card click must pass type "53" to the profile screen.
        assertEquals("53", opened.getStringExtra("type"))
    }
}
