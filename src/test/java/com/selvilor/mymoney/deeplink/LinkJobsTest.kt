/*
 * Robolectric tests that drive deep links, Branch links and in-app updates through real activities
 * and check which screen each one starts. Each link test builds DeeplinkActivity or BranchActivity
 * with an intent, then takes the intent of the next started activity from the AppHost rule and
 * compares its component class and extras. The update tests put a FakeAppUpdateManager into a
 * screen's private lazy field by reflection before calling checkForForcedUpdate, so the fake's
 * dialogs and flows can be asserted. Tests that need a logged-in user call host.logIn() first, and
 * the logged-out tests leave it out.
 */
package com.selvilor.mymoney.deeplink

import android.content.Intent
import android.net.Uri
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.await
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.jugaad.TokenLoginActivity
import com.selvilor.mymoney.latestToast
import com.selvilor.mymoney.location.ui.LocationPickerActivity
import com.selvilor.mymoney.login.ui.LoginActivity
import com.selvilor.mymoney.splash.SplashActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Deep links, Branch links and the in-app update. */
@RunWith(RobolectricTestRunner::class)
class LinkJobsTest {
    /**
     * Built without loggedIn, unlike rules that pass loggedIn = true, so login state here comes
     * only from the host.logIn() calls in each test.
     */
    @get:Rule
    val host = AppHost()

    /**
     * Sends the link as an ACTION_VIEW intent and runs the activity to resumed with setup().
     * Returns whatever host.awaitNextActivity() yields, which is null if nothing was started.
     */
    private fun open(link: String): Intent? {
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return host.awaitNextActivity()
    }

    @Test
    fun aDeepLinkOpensItsScreenWithItsParameters() {
        host.logIn()
        val opened = open("https://deeplinks.example/offers/morning-routine/3170?utm_source=sms")!!
        assertEquals(CampaignDetailActivity::class.java.name, opened.component?.className)
        // The slug and id come from the path segments and utm_source from the query, and all three
        // must arrive as string extras under these keys.
        assertEquals(listOf("morning-routine", "3170", "sms"), listOf("campaign_slug", "campaign_id", "utm_source").map { opened.getStringExtra(it) })
        // A custom-scheme link on the same host is routed as well, here to the earnings dashboard.
        assertEquals(EarningDashboardActivity::class.java.name, open("mym://deeplinks.example/earnings")?.component?.className)
    }

    @Test
    fun aLoggedOutUserFollowingADeepLinkGoesToLogin() {
        // With no logIn call, the campaign link does not reach its screen and the login screen is
        // started instead.
        assertEquals(LoginActivity::class.java.name, open("mym://deeplinks.example/campaignDetail/3170")?.component?.className)
    }

    @Test
    fun aLoggedOutUserFollowingATokenLoginLinkIsLoggedInByIt() {
        // The token link is followed while logged out. Its two path segments must come back as the
        // user_id and token extras of TokenLoginActivity.
        val opened = open("https://deeplinks.example/login/5f2a9c0e11/c81e728d9d4c2f63")!!
        assertEquals(TokenLoginActivity::class.java.name, opened.component?.className)
        assertEquals("5f2a9c0e11" to "c81e728d9d4c2f63", opened.getStringExtra("user_id") to opened.getStringExtra("token"))
    }

    @Test
    fun aBranchLinkOpensTheScreenItNames() {
        host.logIn()
        // Each pair is a BranchModel and the screen it must open. The referrals model carries id
        // 0.
        for ((model, screen) in listOf(BranchModel(3170, "campaignDetail") to CampaignDetailActivity::class.java, BranchModel(0, "referrals") to ReferMyMoneyActivity::class.java)) {
            // The model travels as the branchData extra, so putExtra needs BranchModel to be
            // Serializable or Parcelable.
            val branch = Robolectric.buildActivity(BranchActivity::class.java, Intent().putExtra("branchData", model)).setup().get()
            val opened = host.awaitNextActivity()!!
            assertEquals(screen.name, opened.component?.className)
            // BranchActivity must finish itself once it has routed.
            assertTrue(branch.isFinishing)
        }
    }

    @Test
    fun aFlexibleUpdateIsOfferedAndTheDownloadedOneIsInstalled() {
        host.logIn()
        val screen = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        val store = FakeAppUpdateManager(screen).apply { setUpdateAvailable(2) }
        // Replaces BaseActivity's private appUpdateManagerLazy through reflection. lazyOf wraps
        // the fake as an already initialized Lazy, so checkForForcedUpdate uses the fake and not a
        // real store.
        BaseActivity::class.java.getDeclaredField("appUpdateManagerLazy").apply { isAccessible = true }.set(screen, lazyOf(store))
        screen.checkForForcedUpdate()
        // With no forced version set, version 2 is offered as a flexible update, which shows the
        // confirmation dialog.
        assertTrue(await { store.isConfirmationDialogVisible })
        // Moves the fake through acceptance, download start and completion, in the order a real
        // download reports them.
        store.userAcceptsUpdate(); store.downloadStarts(); store.downloadCompletes()
        // The finished download is announced by this toast. The app then installs it, which the
        // fake reports as its install splash screen.
        assertTrue(await { latestToast() == "An update has just been downloaded." })
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun aForcedUpdateVersionSetInTheBackendStartsTheImmediateUpdate() {
        // A new process has a Firebase app of its own start; the test host keeps an earlier test's.
        FirebaseApp.clearInstancesForTest()
        // After the earlier instances are cleared, this gives FirebaseRemoteConfig.getInstance() a
        // fresh default app.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        host.logIn()
        // The backend's Remote Config now names 120 as the forced update version.
        host.backend.remoteConfig().addProperty("android_forced_update_app_version", "120")
        // Splash fetches the Remote Config values at start.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits until the fetched value is active, so the screen below reads 120 and not a
        // default.
        assertTrue(await { FirebaseRemoteConfig.getInstance().getLong("android_forced_update_app_version") == 120L })
        val screen = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        // The store offers 121, above the forced 120, so the immediate flow is expected rather
        // than the flexible dialog.
        val store = FakeAppUpdateManager(screen).apply { setUpdateAvailable(121) }
        BaseActivity::class.java.getDeclaredField("appUpdateManagerLazy").apply { isAccessible = true }.set(screen, lazyOf(store))
        screen.checkForForcedUpdate()
        assertTrue(await { store.isImmediateFlowVisible })
        // The screen must also mark itself as under a forced update.
        assertTrue(screen.forcedUpdate)
    }
}
