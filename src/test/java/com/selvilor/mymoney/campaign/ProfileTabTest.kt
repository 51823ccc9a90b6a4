/*
 * Opens home's profile tab under Robolectric and checks its rewards entry and its poll list
 * against the backend kept by AppHost. openProfileTab selects the tab and finds the resumed
 * ProfileFragment in a child fragment manager. It returns the tab's binding once the user's name
 * shows, after draining the intents home started on its own. The poll tests lay the list out at a
 * fixed size to reach the first card. They then compare the list's item count and the backend's
 * stored answers before and after sending.
 */
package com.selvilor.mymoney.campaign

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPollSingleChoiceBinding
import app.binding.UserProfileBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import velnenix.com.flyy.views.FlyyRewardsActivity

/** The profile tab a logged-in user opens from home's bottom bar, its rewards entry and its polls. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @get:Rule
    val host = AppHost()

    /** Home, then its profile tab as the user taps it; returns the tab's binding once the user's name shows. */
    private fun openProfileTab(): UserProfileBinding {
        val home = host.openHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile_nav
        // lateinit because the fragment is only assigned inside the await lambda, at the moment a
        // resumed one is found.
        lateinit var profile: ProfileFragment
        assertTrue(await {
            // The ProfileFragment sits one level down, as a child of one of the activity's
            // fragments, so each child manager is searched.
            home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ProfileFragment>().firstOrNull { it.isResumed }?.also { profile = it } != null
        })
        val binding = DataBindingUtil.getBinding<UserProfileBinding>(profile.requireView())!!
        assertTrue(await { binding.postsTextView.text.toString() == "Asha Rao" })
        // What home started by itself meanwhile is not the tab's doing.
        while (shadowOf(home.application).nextStartedActivity != null) {
        }
        return binding
    }

    /** The card of the first poll the tab's list shows, laid out as on screen. */
    private fun firstPollCard(list: RecyclerView): ItemPollSingleChoiceBinding {
        // The fixed 1080 by 1920 measure and layout give position 0 a view holder even if the list
        // was never laid out on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
    }

    /**
     * Number of polls the list holds, 0 while it has no adapter yet.
     */
    private fun polls(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun theProfileTabShowsTheUserAndOpensTheRewards() {
        val profile = openProfileTab()
        profile.shareLayout.performClick()
        assertEquals(FlyyRewardsActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun anAnsweredPollIsKeptAndLeavesTheList() {
        val list = openProfileTab().postsRecyclerView
        assertTrue(await { polls(list) == 2 })
        val card = firstPollCard(list)
        ((card.optionLayout.getChildAt(0) as RadioGroup).getChildAt(1) as RadioButton).performClick()
        card.votesTextView.performClick()
        // Sending goes through the backend, so the stored answer for poll 101 is awaited before
        // its value is read.
        assertTrue(await { host.backend.pollAnswers().getAsJsonObject("5f2a9c0e11")?.has("101") == true })
        assertEquals("homemaker", host.backend.pollAnswers().getAsJsonObject("5f2a9c0e11").getAsJsonObject("101").get("value").asString)
        // The list comes again without the answered poll.
        assertTrue(await { polls(list) == 1 })
        // The toast is read only after the list has reloaded, so it is the success message of this
        // send.
        assertEquals("Your poll response has been captured successfully.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPollSentWithoutAChoiceIsRefused() {
        val list = openProfileTab().postsRecyclerView
        assertTrue(await { polls(list) == 2 })
        firstPollCard(list).votesTextView.performClick()
        // The refusal comes at once as a toast, with no wait.
        assertEquals("Please select one option", ShadowToast.getTextOfLatestToast())
        // Nothing at all is stored for the user when the send is refused.
        assertEquals(null, host.backend.pollAnswers().get("5f2a9c0e11"))
    }
}
