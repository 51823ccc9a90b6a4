/*
 * Opens the help-desk and notification tabs outside HomeActivity, plus the get-help dialog, drives
 * them through their views, and checks the lists, the activities they start and the posts and bans
 * the backend replacement stores. openTab hosts a tab's navigation graph over
 * ProfileDetailActivity, and openHelpdeskPage then picks a page on the help-desk tab bar. Each
 * test waits with await for background loading before it reads views. Lists are measured and laid
 * out by hand at 1080 by 1920 so that RecyclerView binds the rows a test clicks.
 */
package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPhotoDetailBinding
import app.binding.NotificationItemBinding
import app.binding.DiscussionsTextItemBinding
import app.binding.RecyclerListBinding
import app.binding.TabToolbarBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import com.selvilor.mymoney.awaitValue
import com.selvilor.mymoney.common.GetHelpDialogFragment
import com.selvilor.mymoney.helpDeskVideosListing.HelpDeskVideosActivity
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.helpdesk.discussions.DiscussionsFragment
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The help-desk tab (FAQ, help videos, discussions), get help, and the notification tab, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HelpDeskTest {
    @get:Rule
    val host = AppHost(loggedIn = true)

    /**
     * A bottom tab's graph in a NavHostFragment, as HomeActivity's bottom navigation hosts it, here
     * over the settings activity's content; returns the tab's first screen.
     */
    private fun openTab(graph: Int): Fragment {
        val activity = Robolectric.buildActivity(ProfileDetailActivity::class.java).setup().get()
        val tab = NavHostFragment.create(graph)
        // commitNow adds the host at once, so its graph's start destination can appear during the
        // wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // If no child comes within 30 s, the indexing on the next line throws.
        await { tab.childFragmentManager.fragments.isNotEmpty() }
        return tab.childFragmentManager.fragments[0]
    }

    /** The help-desk tab with one of its pages (0 videos, 1 discussions, 2 FAQ) chosen on its tab bar. */
    private inline fun <reified T : Fragment> openHelpdeskPage(index: Int): T {
        val helpdesk = openTab(R.navigation.helpdesk_nav)
        // The chosen page becomes a child fragment with a view only after the selection is
        // handled, hence the wait below.
        DataBindingUtil.getBinding<TabToolbarBinding>(helpdesk.requireView())!!.tabLayout.getTabAt(index)!!.select()
        lateinit var page: T
        // page is set inside the wait, only when a fragment of type T has a view; otherwise
        // assertTrue fails the test after 30 s.
        assertTrue(await {
            helpdesk.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }?.also { page = it } != null
        })
        return page
    }

    /**
     * Zero while no adapter is set, so a wait on a count keeps polling.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /**
     * Measuring and laying out a list with exact specs makes RecyclerView bind its rows, as
     * nothing lays them out here; findViewHolderForAdapterPosition gives null for unbound rows.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun theFaqPageLoadsTheHelpDeskFaqAddress() {
        val faq = openHelpdeskPage<HelpDeskFaqFragment>(2)
        val web = faq.requireView().findViewById<WebView>(R.id.helpDeskFaqWebView)
        // The shadow WebView records the last URL given to loadUrl without loading it.
        assertEquals("https://www.helpdesk.example/helpdesk/faqs", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aVideoCollectionOpensItsVideosAndAVideoPlays() {
        val videos = openHelpdeskPage<HelpDeskVideosFragment>(0)
        val collections = videos.requireView().findViewById<RecyclerView>(R.id.videosCollectionRecycler)
        assertTrue(await { count(collections) == 2 })
        collections.measure(exactly(1080), exactly(1920)); collections.layout(0, 0, 1080, 1920)
        collections.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val listing = host.awaitNextActivity()!!
        assertEquals(HelpDeskVideosActivity::class.java.name, listing.component?.className)
        // The listing is built from the intent the click started, so it gets that collection's
        // extras.
        val activity = Robolectric.buildActivity(HelpDeskVideosActivity::class.java, listing).setup().get()
        val list = activity.binding.videosRecycler
        assertTrue(await { count(list) == 2 })
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = host.awaitNextActivity()!!
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        // The player receives the first video's address in its url extra.
        assertEquals("https://videos.example/v1.mp4", player.getStringExtra("url"))
    }

    @Test
    fun theDiscussionsPageListsTheGroupsPosts() {
        val discussions = openHelpdeskPage<DiscussionsFragment>(1)
        val list = DataBindingUtil.getBinding<RecyclerListBinding>(discussions.requireView())!!.itemList
        // The user's newest post on top, then every active post of the group.
        assertTrue(await { count(list) == 4 })
    }

    @Test
    fun withNoPostOfTheUsersOwnOnlyTheFirstRowCarriesTheOthersHeader() {
        // Changed before the page loads: with the post at index 2 inactive the user has no post of
        // their own, and the list drops from 4 rows to 2.
        host.backend.groupPosts()[2].asJsonObject.addProperty("isActive", 0)
        val discussions = openHelpdeskPage<DiscussionsFragment>(1)
        val list = DataBindingUtil.getBinding<RecyclerListBinding>(discussions.requireView())!!.itemList
        assertTrue(await { count(list) == 2 })
        fun header(row: Int): View {
            // Scrolls and lays out again so the row is bound before its holder is looked up.
            list.scrollToPosition(row)
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            return DataBindingUtil.getBinding<DiscussionsTextItemBinding>(list.findViewHolderForAdapterPosition(row)!!.itemView)!!.messageText
        }
        // Only row 0 shows the header text for the other users' posts.
        assertEquals(View.VISIBLE, header(0).visibility)
        assertEquals(View.GONE, header(1).visibility)
    }

    @Test
    fun aModeratorPinsAPostAndBlocksAnAuthorFromTheDiscussionsPage() {
        val discussions = openHelpdeskPage<DiscussionsFragment>(1)
        val list = DataBindingUtil.getBinding<RecyclerListBinding>(discussions.requireView())!!.itemList
        assertTrue(await { count(list) == 4 })
        // The seed's user is a moderator (member type 1); rows 2 and 3 are other users' posts 102 and 101.
        fun choose(row: Int, title: Int) {
            list.scrollToPosition(row)
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            // optionsImageView opens the row's PopupMenu; the item is found by its title and the
            // menu's listener is called through the shadow, as a tap on it would be.
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.optionsImageView).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == discussions.getString(title) }
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        }
        choose(2, R.string.all_pin_post)
        // Post 102 is at index 1 of the backend's posts.
        assertTrue(await { host.backend.groupPosts()[1].asJsonObject["isPinned"].asInt == 1 })
        // The list reloads after the pin and still holds 4 rows.
        assertTrue(await { count(list) == 4 })
        choose(3, R.string.all_block_this_user)
        // Blocking from row 3 adds one banned-user entry, which carries the id of post 101's
        // author.
        assertTrue(await { host.backend.bannedUsers().size() == 1 })
        assertEquals("7c1d30aa42", host.backend.bannedUsers()[0].asJsonObject["userId"].asString)
    }

    @Test
    fun askingFromTheDiscussionsPageOpensTheNewPostScreen() {
        val discussions = openHelpdeskPage<DiscussionsFragment>(1)
        DataBindingUtil.getBinding<RecyclerListBinding>(discussions.requireView())!!.emptyText.performClick()
        // emptyText acts as the ask button; the new-post screen is matched by its class name.
        assertEquals("com.selvilor.mymoney.post.UploadPostActivity", host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aServerErrorOnTheDiscussionsPageShowsItsMessage() {
        // The backend is stopped before the page opens, so its load fails; any non-empty toast
        // counts as the shown message.
        host.backend.stop()
        openHelpdeskPage<DiscussionsFragment>(1)
        assertTrue(await { !ShadowToast.getTextOfLatestToast().isNullOrEmpty() })
    }

    @Test
    fun getHelpSendsAnEmailToSupportNamingTheCampaign() {
        // Shown with the arguments CampaignDetailActivity.showGetHelp gives it.
        val activity = Robolectric.buildActivity(ProfileDetailActivity::class.java).setup().get()
        GetHelpDialogFragment().apply { arguments = Bundle().apply { putInt("campaignId", 3170); putString("campaignName", "Summer Glow") } }
            .show(activity.supportFragmentManager, "Get Help")
        await { activity.supportFragmentManager.findFragmentByTag("Get Help")?.view != null }
        val help = activity.supportFragmentManager.findFragmentByTag("Get Help") as GetHelpDialogFragment
        // titleView on the dialog's layout starts the request to write to support.
        DataBindingUtil.getBinding<ItemPhotoDetailBinding>(help.requireView())!!.titleView.performClick()
        val chooser = host.awaitNextActivity()!!
        // The started activity is a chooser, and the email intent is carried in its EXTRA_INTENT.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals("support@helpdesk.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // The body names the campaign given in the campaignName argument.
        assertEquals("Campaign Name - Summer Glow", email.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theNotificationTabListsTheUsersNotificationsAndATapOpensItsStep() {
        val notifications = openTab(R.navigation.notification_nav) as NotificationFragment
        val list = notifications.requireView().findViewById<RecyclerView>(R.id.notificationRecycler)
        assertTrue(await { count(list) == 2 })
        // Row 0's holder may exist only after a layout pass, so it is awaited rather than read at
        // once.
        val approved = awaitValue { list.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Mar 01", DataBindingUtil.getBinding<NotificationItemBinding>(approved)!!.titleText.text.toString())
        approved.performClick()
        val step = host.awaitNextActivity()!!
        assertEquals(StepDetailActivity::class.java.name, step.component?.className)
        // The tap starts StepDetailActivity with the notification's step id in stepId; 0 is only
        // the default for a missing extra.
        assertEquals(3126, step.getIntExtra("stepId", 0))
    }
}
