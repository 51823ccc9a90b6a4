package com.selvilor.mymoney.campaignStatusActivity

import android.content.Intent
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.awaitValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The earnings popup of a paid campaign, from the backend replacement's campaign, payout and referral. */
@RunWith(RobolectricTestRunner::class)
class CampaignStatusActivityTest {
    @get:Rule
    val host = AppHost(loggedIn = true)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The app's start saves the config, whose referral message the shares carry.
        host.runSplash()
    }

    @Test
    fun theEarningsPopupShowsWhatWasEarnedAndSharesTheReferralOnWhatsApp() {
        val intent = Intent(app, CampaignStatusActivity::class.java).putExtra("notif_type", "earnings_page_popup").putExtra("campaignId", 3170)
        val popup = Robolectric.buildActivity(CampaignStatusActivity::class.java, intent).setup().get()
        // The referral panel shows the code and, from the saved config, what a referral earns.
        awaitValue { popup.binding.statusBinding.subtitleTextView.text.toString().takeIf { it == "50" } }
        val code = popup.binding.statusBinding.valueTextView.text.toString()
        assertEquals(popup.getString(R.string.all_you_earned) + "1,500", awaitValue { popup.binding.titleText.text.toString().ifEmpty { null } })
        popup.binding.statusBinding.closeImageView.performClick()
        val share = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_SEND }
        assertEquals("com.whatsapp", share.`package`)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }

}
