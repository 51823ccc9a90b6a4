package com.selvilor.mymoney

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.selvilor.mymoney.splash.SplashActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as Android does: BaseApplication from the manifest, then the launcher activity,
 * against the backend replacement. With -Dstart.png=FILE (the README's start command) it follows
 * each activity the app starts until the screen settles, writes that screen to FILE and prints
 * the showing activity's name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val host = AppHost()

    private fun launch(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    @Test
    fun appStartsAtSplashWithItsComponentInjected() {
        val app = RuntimeEnvironment.getApplication()
        var showing = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(showing is SplashActivity)
        assertTrue(app is BaseApplication)
        assertSame(app, showing.application)
        assertTrue((showing as SplashActivity).preferences === (app as BaseApplication).let {
            android.preference.PreferenceManager.getDefaultSharedPreferences(it)
        })
        val png = System.getProperty("start.png") ?: return
        while (true) {
            showing = launch(host.awaitNextActivity() ?: break)
        }
        val root = showing.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(File(png)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Showing: " + showing.javaClass.name)
    }
}
