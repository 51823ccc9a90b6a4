/*
 * Runs three analytics screens for the logged-in seed user. Each reads its screen's view binding
 * through bindingOf and waits with await for the data to arrive from host.backend. The first test
 * adds a social profile to the seed user and a FAQ entry to the Firebase database before building
 * the screen, so both are present when it starts. The leaderboard test runs the splash first, then
 * follows the share path from the share icon to the poster fragment and on to the chooser intent.
 */
package com.selvilor.mymoney.userAnalytics

import android.content.Intent
import app.binding.DetailCardBinding
import app.binding.InstagramEngagementBinding
import app.binding.LeaderboardRankBinding
import app.binding.UserAnalyticsBinding
import com.google.firebase.database.FirebaseDatabase
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.await
import com.selvilor.mymoney.bindingOf
import com.selvilor.mymoney.leaderboard.LeaderboardRankActivity
import com.selvilor.mymoney.userAnalytics.analytics.ui.UserAnalyticsActivity
import com.selvilor.mymoney.userAnalytics.instagram.ui.InstagramEngagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** User analytics, the leaderboard, Instagram insights, for the logged-in seed user. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobsTest {
    @get:Rule
    val host = AppHost(loggedIn = true)

    @Test
    fun userAnalyticsShowsEarningsRankEngagementAndTheFaqs() {
        // The seed user's Instagram account (instagramAccounts) is on her profile.
        host.backend.users().getAsJsonObject("5f2a9c0e11").add("socialProfile", com.google.gson.JsonParser.parseString("{\"instaGramUserName\": \"asha.rao\"}"))
        // A single question-and-answer map is written under the leaderboard FAQ path, which is why
        // the comment list below must count exactly one item.
        FirebaseDatabase.getInstance("https://sample-app.example/").reference.child("analytics_faq/leaderboard")
            .setValue(listOf(mapOf("question" to "How is the rank made?", "answer" to "By earnings.")))
        val screen = Robolectric.buildActivity(UserAnalyticsActivity::class.java).setup().get().bindingOf<UserAnalyticsBinding>()
        // Earnings are shown with a grouping comma, as 1,200, and the rank as a bare number.
        assertTrue(await { screen.valueText.text.toString() == "1,200" && screen.titleText.text.toString() == "2" })
        assertTrue(await { screen.listFooterBinding.instaPercentageTextView.text.toString() == "72.5%" })
        assertEquals(1, screen.commentRecycler.adapter?.itemCount)
    }

    @Test
    fun theLeaderboardShowsTheUsersRankAndSharesTheirCode() {
        host.runSplash()
        val board = Robolectric.buildActivity(LeaderboardRankActivity::class.java).setup().get()
        val screen = board.bindingOf<LeaderboardRankBinding>()
        // The leaderboard header shows the rank with a "# " prefix.
        assertTrue(await { screen.headerInclude.valueTextView.text.toString() == "# 2" })
        assertTrue(await { screen.leaderboardList.adapter?.itemCount == 3 })
        screen.shareImage.performClick()
        // The poster is looked up by its tag inside await, because fragment transactions commit
        // asynchronously.
        assertTrue(await { board.supportFragmentManager.findFragmentByTag("Leaderboard Share") != null })
        val poster = board.supportFragmentManager.findFragmentByTag("Leaderboard Share")!!
        assertTrue(await { poster.bindingOf<DetailCardBinding>().subtitleText.text.contains("Join me on the mymoney leaderboard") })
        poster.bindingOf<DetailCardBinding>().infoImage.performClick()
        // The poster's tap starts a chooser, and the share intent travels as the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(board).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the part of the stored referral after its first slash has to appear in the shared
        // text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(host.backend.referralOf("5f2a9c0e11")!!.substringAfter("/")))
    }

    @Test
    fun instagramEngagementShowsTheUsersCampaignStats() {
        val screen = Robolectric.buildActivity(InstagramEngagementActivity::class.java).setup().get().bindingOf<InstagramEngagementBinding>()
        // Three stat fields are checked in one condition, so the wait ends only when all of them
        // have been filled.
        assertTrue(await { screen.text2.text.toString() == "2" && screen.text4.text.toString() == "1" && screen.text17.text.toString() == "1500" })
    }
}
