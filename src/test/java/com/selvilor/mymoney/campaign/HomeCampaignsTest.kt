package com.selvilor.mymoney.campaign

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.CampaignDetailBinding
import app.binding.ActivityReferableCampaignDetailBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import com.selvilor.mymoney.filter.FilterActivity
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import io.branch.referral.Branch
import io.branch.referral.network.BranchRemoteInterface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The home shell, the campaign feed, My campaigns, filters and a campaign's detail, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class HomeCampaignsTest {
    /**
     * The rule's host serves the backend the assertions read back, and it opens the screens
     * through the HomeScreens helpers.
     */
    @get:Rule
    val host = AppHost()
    /**
     * Key under which the backend stores this user's participations; each participation check
     * reads the campaign ids inside the object at this key.
     */
    private val user = "5f2a9c0e11"

    @Test
    fun homeShowsFourTabsWithTheUsersDetailsAndTheBadgeOfHerPendingDefaultAccount() {
        val home = host.openHome()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // The bar must hold exactly four items and start on the home item.
        assertEquals(4, tabs.menu.size())
        assertEquals(R.id.home_nav, tabs.selectedItemId)
        // The HomeViewModel comes from the activity's own ViewModelProvider, so it is the instance
        // home itself fills in; userDetail arrives later, hence the await.
        assertTrue(await { ViewModelProvider(home)[HomeViewModel::class.java].userDetail?.firstName == "Asha" })
        // The badge view is added to the bar later, so its presence is awaited before the next
        // line reads its visibility; without this, findViewById could return null there.
        assertTrue(await { tabs.findViewById<View>(R.id.menuItemBadge) != null })
        // The seed gives her a default account but no account added yet, which the badge flags.
        assertTrue(await { tabs.findViewById<View>(R.id.menuItemBadge).visibility == View.VISIBLE })
        // Selecting helpdesk must resume a HelpdeskFragment, which sits one level down as a child
        // of one of the activity's fragments, so the search goes through each
        // childFragmentManager.
        tabs.selectedItemId = R.id.helpdesk_nav
        assertTrue(await { home.supportFragmentManager.fragments.any { host -> host.childFragmentManager.fragments.any { it is HelpdeskFragment && it.isResumed } } })
        tabs.selectedItemId = R.id.notification_nav
        assertTrue(await { tabs.selectedItemId == R.id.notification_nav })
    }

    @Test
    fun theHomeCoachmarksLeadFromMyCampaignsToProfileAndHelpdesk() {
        val home = host.openHome()
        // The prompts are tapped in the order they lead; tapCoachmark waits for the prompt with
        // the given text, so a prompt that never shows stops the test there.
        home.tapCoachmark("Find the campaigns that you are participating in here.")
        home.tapCoachmark("View your earnings and access your profile here.")
        home.tapCoachmark("Looking for help? Access our FAQs and video tutorials here!")
        // After the third tap, no prompt is left anywhere in the window.
        assertTrue(await { home.coachmarks().isEmpty() })
    }

    @Test
    fun theDetailsCoachmarkOnceTappedIsNotShownAgain() {
        val detail = openCampaign(host.openHome(), "Review our new oats")
        detail.tapCoachmark("Find the campaign description and other details about the campaign.")
        // The empty forever observer keeps the LiveData returned for the coach_cd flag active for
        // the rest of the test, so await can read its value.
        val dismissed = ViewModelProvider(detail)[CoachmarkSharedViewModel::class.java].observeFlag("coach_cd").apply { observeForever {} }
        assertTrue(await { dismissed.value == true })
        assertTrue(await { detail.coachmarks().isEmpty() })
    }

    @Test
    fun theFeedListsTheCampaignsOpenToTheUser() {
        val home = host.openHome()
        // Each name is passed as the assertion message, so a failure names the card that is
        // missing.
        for (name in listOf("Review our new oats", "Fitness reel challenge", "Baby care diaries")) {
            assertTrue(name, await { home.pageRow(AllCampaignListFragment::class.java, name) != null })
        }
        // The user already takes part in this campaign (My campaigns lists it in the next test),
        // so the feed must not show it; the check is not awaited and relies on the rows loaded
        // above.
        assertNull(home.pageRow(AllCampaignListFragment::class.java, "Share your morning routine"))
        val tabs = home.homeFragment().viewBinding
        // The seed's profile leaves the user at 40% completion.
        assertTrue(await { tabs.profileCompletion.percentageText.text.toString() == "40%" })
        // The second tab, the one selected for My campaigns below, carries a count badge in its
        // custom view that must show 1.
        val count = tabs.tabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.countTextView)
        assertTrue(await { count.visibility == View.VISIBLE && count.text.toString() == "1" })
    }

    @Test
    fun myCampaignsListsTheCampaignsTheUserTakesPartInAndACardOpensItsCampaign() {
        val home = host.openHome()
        home.homeFragment().viewBinding.tabLayout.getTabAt(1)!!.select()
        assertTrue(await { home.pageRow(PersonalCampaignListFragment::class.java, "Share your morning routine") != null })
        assertNull(home.pageRow(PersonalCampaignListFragment::class.java, "Review our new oats"))
        // Drains the intents home started on its own while loading, so awaitNextActivity below
        // returns the card's intent and no earlier one.
        while (shadowOf(home.application).nextStartedActivity != null) {
        }
        home.pageRow(PersonalCampaignListFragment::class.java, "Share your morning routine")!!.performClick()
        val opened = host.awaitNextActivity()!!
        assertEquals(CampaignDetailActivity::class.java.name, opened.component?.className)
        // 3170 is this campaign's id; the default of 0 for a missing extra can't match it by
        // accident.
        assertEquals(3170, opened.getIntExtra("campaignId", 0))
    }

    @Test
    fun aCampaignOpensFromTheFeedTheUserTakesPartAndMyCampaignsListsIt() {
        val home = host.openHome()
        // awaitFeedCard also waits for the referable cards, whose arrival shifts the rows, so the
        // row clicked next stays the named card.
        home.awaitFeedCard("Review our new oats")
        home.pageRow(AllCampaignListFragment::class.java, "Review our new oats")!!.performClick()
        val opened = host.awaitNextActivity()!!
        // The detail is built from the exact intent the card started, so the extras the card put
        // in reach the activity.
        val detail = Robolectric.buildActivity(CampaignDetailActivity::class.java, opened).setup().get()
        val binding = detail.contentBinding<CampaignDetailBinding>()
        assertTrue(await { binding.descriptionText.text.toString() == "Review our new oats" })
        // Tapping brandNameText submits the participation, after which the call-to-action must
        // read the under-moderation status.
        binding.brandNameText.performClick()
        assertTrue(await { binding.ctaText.text.toString() == detail.getString(R.string.status_application_under_moderation) })
        // The backend stores 0 for campaign 3171 right after taking part; the withdrawal test
        // expects 5 for the same campaign afterwards.
        assertEquals(0, host.backend.participations().getAsJsonObject(user).get("3171").asInt)
        // Gives home the detail's OK result as if the detail had finished, after which My
        // campaigns must list the campaign.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, Intent())
        assertTrue(await { home.pageRow(PersonalCampaignListFragment::class.java, "Review our new oats") != null })
    }

    /** Opens the named campaign from the feed, as its card's tap does. */
    private fun openCampaign(home: HomeActivity, name: String): CampaignDetailActivity {
        home.awaitFeedCard(name)
        home.pageRow(AllCampaignListFragment::class.java, name)!!.performClick()
        val detail = Robolectric.buildActivity(CampaignDetailActivity::class.java, host.awaitNextActivity()).setup().get()
        // Returns only once the description shows the campaign's name, so callers can use the
        // detail's binding at once.
        assertTrue(await { detail.contentBinding<CampaignDetailBinding>().descriptionText.text.toString() == name })
        return detail
    }

    @Test
    fun aCampaignWhoseRulesTheUserFailsSaysIneligibleAndShowsWhy() {
        val detail = openCampaign(host.openHome(), "Fitness reel challenge")
        val binding = detail.contentBinding<CampaignDetailBinding>()
        // This is not awaited; openCampaign has already waited for the loaded description.
        assertEquals(detail.getString(R.string.all_ineligible), binding.ctaText.text.toString())
        // When the rules fail, the take-part control is hidden.
        assertEquals(View.GONE, binding.brandNameText.visibility)
        binding.infoText.performClick()
        // The info tap adds a sheet tagged Ineligibility; its view is awaited before the text is
        // read from it.
        assertTrue(await { detail.supportFragmentManager.findFragmentByTag("Ineligibility")?.view != null })
        val sheet = detail.supportFragmentManager.findFragmentByTag("Ineligibility")!!.requireView()
        // The sheet lists the failed rule in the wording the user reads.
        assertTrue(sheet.texts().any { "at least 10000 Instagram followers" in it })
    }

    @Test
    fun takingPartWithoutTheProfileFieldsACampaignNeedsAsksForThemFirst() {
        val detail = openCampaign(host.openHome(), "Baby care diaries")
        detail.contentBinding<CampaignDetailBinding>().brandNameText.performClick()
        // Taking part first asks for the missing birthday through the sheet tagged Birthday.
        assertTrue(await { detail.supportFragmentManager.findFragmentByTag("Birthday") is BirthdayConnectBottomSheet })
        // Nothing is recorded for campaign 3173, because the request for the profile field comes
        // before any participation.
        assertNull(host.backend.participations().getAsJsonObject(user).get("3173"))
    }

    @Test
    fun anApplicationStillInModerationIsWithdrawnFromTheDetailsMenu() {
        val detail = openCampaign(host.openHome(), "Review our new oats")
        val binding = detail.contentBinding<CampaignDetailBinding>()
        binding.brandNameText.performClick()
        // closeIcon shows only once the application has gone in, so the click waits for it.
        assertTrue(await { binding.closeIcon.visibility == View.VISIBLE })
        binding.closeIcon.performClick()
        // The menu (AppCompat's PopupMenu) shows its one item, Withdraw, as a list in a popup window.
        val items = shadowOf(detail.application).latestPopupWindow.contentView.firstView(ListView::class.java)!!
        // Clicks position 0 through a view the adapter makes for it, which does not depend on the
        // popup's list having laid out its rows.
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0)
        assertTrue(await { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.application_canceled_msg) })
        // The withdrawal changes the stored value for campaign 3171 from 0 to 5.
        assertEquals(5, host.backend.participations().getAsJsonObject(user).get("3171").asInt)
    }

    /** Branch online, its API host reaching the backend replacement's link service over this host's loopback. */
    private fun branchOnline() {
        Branch.getInstance().setBranchRemoteInterface(object : BranchRemoteInterface() {
            override fun doRestfulGet(url: String) = send(url, null)
            override fun doRestfulPost(url: String, payload: JSONObject?) = send(url, payload)
            fun send(url: String, payload: JSONObject?): BranchRemoteInterface.BranchResponse {
                val connection = URL(url.replace(Regex("^https://[^/]+/"), host.backend.baseUrl() + "branch/")).openConnection() as HttpURLConnection
                // Only a request with a payload writes a body; setting doOutput and then writing
                // turns HttpURLConnection's default GET into a POST.
                if (payload != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(payload.toString().toByteArray()) }
                }
                // HttpURLConnection's inputStream throws on an error status, so only successful
                // answers become a BranchResponse.
                return BranchRemoteInterface.BranchResponse(connection.inputStream.use { String(it.readBytes()) }, connection.responseCode)
            }
        })
        // disableTracking(false) turns Branch tracking on.
        Branch.getInstance().disableTracking(false)
        // Android grants the manifest's INTERNET permission at install; Branch checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
    }

    @Test
    fun sharingACampaignOffersTheBranchLinkMadeForIt() {
        // Must run before the share tap so that the link request reaches the backend.
        branchOnline()
        val detail = openCampaign(host.openHome(), "Review our new oats")
        detail.contentBinding<CampaignDetailBinding>().shareIcon.performClick()
        val share = host.awaitNextActivity()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the link the backend answered with, its base URL plus l/1.
        assertEquals(host.backend.baseUrl() + "l/1", share.getStringExtra(Intent.EXTRA_TEXT))
        // The backend's first recorded link request is the one made for this share.
        val link = host.backend.branchLinks()[0].asJsonObject
        assertEquals("review-our-new-oats", link["campaign"].asString)
        // The link's data must carry campaign 3171, and the full data is the failure message.
        assertTrue(link["data"].toString(), link["data"].toString().contains("3171"))
    }

    @Test
    fun aReferableCampaignOpensItsReferralScreenAndSharesTheUsersCode() {
        val home = host.openHome()
        // The referral campaign is a card in the same feed, so it is clicked like any other row.
        assertTrue(await { home.pageRow(AllCampaignListFragment::class.java, "Refer a friend to Sunrise Foods") != null })
        home.pageRow(AllCampaignListFragment::class.java, "Refer a friend to Sunrise Foods")!!.performClick()
        val opened = host.awaitNextActivity()!!
        // A referable campaign opens its own detail activity, not CampaignDetailActivity.
        assertEquals(ReferableCampaignDetailActivity::class.java.name, opened.component?.className)
        val referable = Robolectric.buildActivity(ReferableCampaignDetailActivity::class.java, opened).setup().get()
        val binding = referable.contentBinding<ActivityReferableCampaignDetailBinding>()
        assertTrue(await { binding.titleText.text.toString() == "Refer a friend to Sunrise Foods" })
        // The shared text is checked against this value, so it must be loaded before the share
        // tap.
        assertTrue(await { ViewModelProvider(referable)[UserProfileViewModel::class.java].getUpiId() != null })
        binding.cardTwo.performClick()
        val shared = host.awaitNextActivity()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val code = ViewModelProvider(referable)[UserProfileViewModel::class.java].getUpiId()!!
        // The text must contain the user's code and end with the referable campaign's id.
        assertTrue(shared, shared.contains(code) && shared.endsWith("campaign 3174."))
    }

    @Test
    fun homesFilterScreenSelectsACategoryAndApplyClearsIt() {
        val home = host.openHome()
        home.homeFragment().viewBinding.filter.performClick()
        val filter = Robolectric.buildActivity(FilterActivity::class.java, host.awaitNextActivity()).setup().get()
        val categories: RecyclerView = filter.binding.filterList
        fun firstName() = categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name)
        // Position 0 of the category list is Food.
        assertEquals("Food", firstName().text.toString())
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Selecting a category colours its name with the selected colour.
        assertTrue(await { firstName().currentTextColor == filter.getColor(R.color.color_0EC690) })
        filter.binding.applyText.performClick()
        // Apply clears the selection, and the name returns to appBlack.
        assertTrue(await { firstName().currentTextColor == filter.getColor(R.color.appBlack) })
    }
}
