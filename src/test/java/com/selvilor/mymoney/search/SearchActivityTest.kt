/*
 * Opens search from the home screen's search icon, then builds SearchActivity from the intent that
 * home started, so the screen gets the extras a real launch would carry. Each test types a keyword
 * and triggers the search with clearImage, then reads the result list or the latest toast.
 */
package com.selvilor.mymoney.search

import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.await
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.campaign.homeFragment
import com.selvilor.mymoney.campaign.openHome
import com.selvilor.mymoney.campaign.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Searching the campaigns from home's search icon, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val host = AppHost()

    private fun openSearch(): SearchActivity {
        val home = host.openHome()
        home.homeFragment().viewBinding.search.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, host.awaitNextActivity()).setup().get()
        // runCatching treats any exception thrown while reading binding, such as one before the
        // view is set up, as not ready yet.
        assertTrue(await { runCatching { search.binding.recyclerView.adapter != null }.getOrDefault(false) })
        return search
    }

    @Test
    fun aSearchFindsACampaignByItsNameAndOpensIt() {
        val search = openSearch()
        search.binding.searchEditText.setText("oats")
        // clearImage is the control that runs the search here.
        search.binding.clearImage.performClick()
        val results = search.binding.recyclerView
        assertTrue(await { "Review our new oats" in results.texts() })
        // Checked without waiting: once the match is shown, the filtered list already leaves the
        // other campaign out.
        assertFalse("Fitness reel challenge" in results.texts())
        results.getChildAt(0).performClick()
        val opened = host.awaitNextActivity()!!
        assertEquals(CampaignDetailActivity::class.java.name, opened.component?.className)
        // Tapping the first result row opens the campaign detail, with that campaign's id 3171 as
        // an extra.
        assertEquals(3171, opened.getIntExtra("campaignId", 0))
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        val search = openSearch()
        // A keyword of only spaces is refused, just as an empty one is.
        search.binding.searchEditText.setText("  ")
        search.binding.clearImage.performClick()
        assertEquals("Enter keyword to search", ShadowToast.getTextOfLatestToast())
    }
}
