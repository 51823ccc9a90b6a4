package com.selvilor.mymoney.splash

import androidx.lifecycle.ViewModelProvider
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.login.ui.LoginActivity
import com.selvilor.mymoney.login.ui.OtpVerificationViewModel
import com.selvilor.mymoney.network.auth.UserDetailResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Splash's routing from the saved user, with its config fetched from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val host = AppHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    @Test
    fun aFreshInstallGoesToLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aLoggedInUserWithRewardsAddedGoesHome() {
        // Saved the way the login screens save a verified user.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ViewModelProvider(login)[OtpVerificationViewModel::class.java].updateUserInfo(
            UserDetailResult(userId = "5f2a9c0e11", mc4kToken = "token", rewardsAdded = "1").apply { loggedIn = true })
        host.awaitNextActivity()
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
