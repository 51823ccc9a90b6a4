package com.selvilor.mymoney

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.selvilor.mymoney.login.ui.LoginActivity
import com.selvilor.mymoney.login.ui.OtpVerificationViewModel
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.splash.SplashActivity
import io.branch.referral.Branch
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What Android and the device do around the app under Robolectric: the manifest's content
 * providers created, the backend replacement running on loopback with the app's `baseUrl`
 * setting pointed at it, and Branch kept offline, as this host has no network. As a test's rule
 * it starts before each test (with the seed's user logged in, if asked) and stops after it.
 */
class AppHost(private val loggedIn: Boolean = false) : ExternalResource() {
    lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    fun start() {
        backend = BackendServer.start(0)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("baseUrl", backend.baseUrl()).commit()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        info.providers?.forEach {
            // Created from the manifest's own entry, as Android does (FileProvider checks its flags).
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        Branch.getInstance().disableTracking(true)
    }

    fun stop() = backend.stop()

    override fun before() {
        start()
        if (loggedIn) logIn()
    }

    override fun after() = stop()

    /** Saves the seed's user (Asha, rewards added) the way the login screens save a verified user. */
    fun logIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        ViewModelProvider(login.get())[OtpVerificationViewModel::class.java].updateUserInfo(
            UserDetailResult(userId = "5f2a9c0e11", mc4kToken = "c81e728d9d4c2f63", rewardsAdded = "1").apply { loggedIn = true })
        awaitNextActivity()
        // The login screen is left for good once the user is saved.
        login.pause().stop().destroy()
    }

    /**
     * The app's start from the splash screen: returns where it routes once the config that it
     * fetches is stored. Splash stores the config in the background (in its view model's scope,
     * which its destruction cancels) and routes without waiting for it; the screens opened next
     * read it once, as they open.
     */
    fun runSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = awaitNextActivity()
        val store = File(app.filesDir, "datastore/user_preferences.preferences_pb")
        check(await { store.exists() && store.readText(Charsets.ISO_8859_1).contains("configData") })
        // Splash finishes once it has routed; Android then destroys it, so it routes no more.
        splash.pause().stop().destroy()
        return next
    }

    /** Runs the main looper, while the app's background work goes on, until it starts an activity or 10 s pass. */
    fun awaitNextActivity(): Intent? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
