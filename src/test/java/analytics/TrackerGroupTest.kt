/*
 * Checks with Robolectric that activity events reach MoEngage: setting up LoginActivity records
 * its screen event, and trackEventFlag forwards an event only when its flag is true. Both tests
 * read the event names the MoEHelper instance recorded, filtered to the names under test so that
 * other events do not change the result.
 */
package analytics

import com.moengage.core.MoEHelper
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's tracker group, as BaseActivity gets it injected, hands a screen's events on to its trackers. */
@RunWith(RobolectricTestRunner::class)
class TrackerGroupTest {
    @get:Rule
    val host = AppHost()
    /**
     * A getter, so each use reads the recorded event names afresh.
     */
    private val moEngage get() = MoEHelper.getInstance(RuntimeEnvironment.getApplication()).trackedEvents.map { it.first }

    @Test
    fun theLoginScreensEventReachesMoEngage() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertEquals(listOf("SL_LS"), moEngage.filter { it == "SL_LS" })
    }

    @Test
    fun aFlaggedEventReachesMoEngageOnlyWhenItsFlagIsSet() {
        val tracker = Robolectric.buildActivity(LoginActivity::class.java).setup().get().analyticsManager
        tracker.trackEventFlag("Home_Open", false)
        tracker.trackEventFlag("Home_Tab", true)
        assertEquals(listOf("Home_Tab"), moEngage.filter { it.startsWith("Home_") })
    }
}
