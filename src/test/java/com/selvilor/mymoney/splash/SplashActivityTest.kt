package com.selvilor.mymoney.splash

import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Splash's routing from the saved user, with its config fetched from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun aFreshInstallGoesToLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aLoggedInUserWithRewardsAddedGoesHome() {
        host.logIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aFailedConfigCallShowsItsMessageAndStays() {
        host.backend.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(host.awaitNextActivity())
        assertFalse(splash.isFinishing)
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
    }
}
