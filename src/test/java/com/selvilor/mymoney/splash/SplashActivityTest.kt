/*
 * Drives SplashActivity under Robolectric through the AppHost rule, which gives the backend, logs
 * a user in on demand and reports the next started activity through awaitNextActivity. Each test
 * sets up state before building the activity, such as a saved user, granted location permissions,
 * a config store with its entry removed, or a stopped backend. It then checks which screen
 * follows, or that none does. PlayServicesLocation takes the place of LocationServices, so the
 * fused client's last location, or its failure, is whatever the test put in its companion fields.
 */
package com.selvilor.mymoney.splash

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import backend.BackendServer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** Splash's routing from the saved user, with its config fetched from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun aFreshInstallGoesToLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // With no saved user, the screen the splash starts is the login screen.
        assertEquals(LoginActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aLoggedInUserWithRewardsAddedGoesHome() {
        host.logIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    @Config(shadows = [PlayServicesLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun aLoggedInUserWhoAllowedLocationSendsItsLastLocationAndGoesHome() {
        host.logIn()
        val app = RuntimeEnvironment.getApplication()
        // The permissions and the enabled GPS provider are set before setup(), so they are already
        // in place when the splash's lifecycle runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This is the location the proxy client hands back from getLastLocation.
        PlayServicesLocation.last = Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.86 }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
        // The backend keeps locations by user id, and the seed user's stored latitude must equal
        // the one given exactly, with a delta of 0.0.
        assertEquals(18.52, host.backend.userLocations()["5f2a9c0e11"].asJsonObject["latitude"].asDouble, 0.0)
    }

    @Test
    @Config(shadows = [PlayServicesLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun aLastLocationThatCannotBeHadStillGoesHome() {
        host.logIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The exception makes getLastLocation return a failed Task. The finally block clears it
        // because the field is static and would otherwise carry into later tests.
        PlayServicesLocation.failure = IllegalStateException("location unavailable")
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
        } finally {
            PlayServicesLocation.failure = null
        }
    }

    @Test
    fun aConfigAnswerWithNoEntryStillRoutes() {
        (BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(host.backend) as JsonObject).remove("config")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aFailedConfigCallShowsItsMessageAndStays() {
        // With the server stopped the config call fails. The splash must then start nothing, stay
        // unfinished and show a non-empty toast.
        host.backend.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(host.awaitNextActivity())
        assertFalse(splash.isFinishing)
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
    }
}

/** The device's Play services, which this host lacks: the fused location's last fix, or its failure, is the one a test sets. */
@Implements(LocationServices::class)
class PlayServicesLocation {
    /**
     * These companion fields are static, so they are shared by every test in the class and hold
     * their values between tests unless reset.
     */
    companion object {
        var last: Location? = null
        var failure: Exception? = null

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            Proxy.newProxyInstance(activity.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                if (method.name == "getLastLocation") failure?.let { Tasks.forException<Location>(it) } ?: Tasks.forResult(last) else throw UnsupportedOperationException(method.name)
            } as FusedLocationProviderClient
    }
}
