/*
 * Exercises the rewards SDK inside the app: a stored referral code at app start, an event payload,
 * setting the user, scratching a won card and running its WorkManager workers. Results are read
 * from host.backend.flyy. Before the class, Retrofit is made to answer on the main thread. Before
 * each test, WorkManager's static instances and the stored referral code are cleared, and a
 * validated network and the process name are supplied. That lets the workers run in each test's
 * new application. Shared preferences carry the user id and referral code between test and SDK.
 */
package velnenix.com.flyy

import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import app.garririx.common.RewardsHelper
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.BaseApplication
import com.selvilor.mymoney.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velnenix.com.flyy.views.FlyyRewardWonScratchDialogActivity
import velnenix.com.flyy.workers.FlyyLoginUserWorker
import velnenix.com.flyy.workers.FlyySendExtraEventWorker
import velnenix.com.flyy.workers.FlyyTrackDataWorker
import java.time.Duration

/** The rewards SDK's start, user and background work (WorkManager), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FlyySdkTest {
    @get:Rule
    val host = AppHost()
    /**
     * These are getters, not stored values, so each read uses the current test's application and
     * backend.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val flyyUsers get() = host.backend.flyy("users").asJsonObject

    @Before
    fun start() {
        // WorkManager keeps its instance in static fields, which outlive each test's application.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Both fields are static, so they are set on a null receiver. Clearing them keeps the
            // next lookup from returning an instance bound to an earlier test's application.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // This clears any code an earlier test wrote, so the referral test's wait sees only the
        // code produced by this start.
        BaseApplication.writeReferralCode(null)
        OnDevice.networkValidated()
        OnDevice.inTheAppsProcess()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun onDevice() = OnDevice.retrofitAnswersOnTheMainThread()
    }

    @Test
    fun appStartVerifiesAndWritesTheStoredReferralCode() {
        // The stored value carries a suffix after "~", and only the part before it is expected
        // back: "RAVI7781~branch" gives "RAVI7781".
        prefs.edit().putString("flyy_referral_code", "RAVI7781~branch").commit()
        // The app starting again, now with its backend setting in place.
        (app as BaseApplication).onCreate()
        // The code is verified with the backend asynchronously, so it is read only once it has
        // appeared.
        await { BaseApplication.readReferralCode() != null }
        assertEquals("RAVI7781", BaseApplication.readReferralCode())
    }

    @Test
    fun theEventPayloadEachCallCarriesIsPlainJson() {
        // buildEventPayload returns a string, and parsing it with org.json throws if it is not
        // valid JSON, which fails the test.
        val payload = org.json.JSONObject(RewardsHelper.buildEventPayload(app, "screen_visited", 1, false))
        assertEquals("Android" to "screen_visited", payload.getString("platform") to payload.getString("event_name"))
    }

    @Test
    fun theUserAndTheirNameSetAtLoginReachTheServerThroughTheWorkers() {
        // What HomeActivity does once the logged-in user's details arrive.
        FlyyManager.setUser("5f2a9c0e11")
        FlyyManager.setUserName("Asha Rao")
        // Registration and the name arrive separately, so both keys are awaited before either one
        // is checked.
        await { flyyUsers.getAsJsonObject("5f2a9c0e11").has("registered") && flyyUsers.getAsJsonObject("5f2a9c0e11").has("user_name") }
        assertTrue(flyyUsers.getAsJsonObject("5f2a9c0e11").get("registered").asBoolean)
        assertEquals("Asha Rao", flyyUsers.getAsJsonObject("5f2a9c0e11").get("user_name").asString)
    }

    @Test
    fun scratchingAWonCardCreditsItsValue() {
        prefs.edit().putString("_flyy_user_id", "5f2a9c0e11").commit()
        // The call starts the scratch dialog activity, which the test then builds from the started
        // intent.
        FlyyManager.showScratchRewardWon(app, "You won a scratch card", "Scratch it", false, "SC1001")
        Robolectric.buildActivity(FlyyRewardWonScratchDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val cover = ShadowDialog.getLatestDialog().findViewById<View>(R.id.scratch_view)
        // Touch-downs fall on a 10-pixel grid across the cover. coerceAtLeast(1) makes a zero-size
        // view still get a touch at (0, 0).
        for (x in 0..cover.width.coerceAtLeast(1) step 10) for (y in 0..cover.height.coerceAtLeast(1) step 10) {
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        }
        // Two seconds of main-looper time let any delayed work after the scratch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // 120 is the wallet's value before the credit. The awaited change and the expected 170
        // mean the card adds 50.
        await { host.backend.flyy("wallets").asJsonObject.get("5f2a9c0e11").asInt != 120 }
        assertEquals(170, host.backend.flyy("wallets").asJsonObject.get("5f2a9c0e11").asInt)
    }

    @Test
    fun syncWorkersReachTheServer() {
        prefs.edit().putString("_flyy_user_id", "5f2a9c0e11").commit()
        FlyyManager.retry()
        // The workers are enqueued only after RewardsHelper has app info to give.
        await { RewardsHelper.getAppInfoData(app) != null }
        val workManager = RewardsHelper.getWorkManager(app)
        // The referral code passed is the seed user's own code, so the new user must be recorded
        // as referred by the seed user.
        workManager.enqueue(OneTimeWorkRequest.Builder(FlyyLoginUserWorker::class.java)
            .setInputData(workDataOf("ext_uid" to "9d0c7e4a55", "user_name" to "Kiran", "referral_code" to "ASHA2026")).build())
        workManager.enqueue(OneTimeWorkRequest.Builder(FlyyTrackDataWorker::class.java)
            .setInputData(workDataOf("ext_uid" to "5f2a9c0e11", "partner" to "mymoney", "platform" to "android")).build())
        // This worker gets no ext_uid. The event is still expected to carry the user id stored in
        // preferences.
        workManager.enqueue(OneTimeWorkRequest.Builder(FlyySendExtraEventWorker::class.java)
            .setInputData(workDataOf("key" to "task_done", "value" to "12")).build())
        // All three results are awaited together because the workers are not required to finish in
        // any order.
        await { flyyUsers.has("9d0c7e4a55") && host.backend.flyy("trackedData") != null && host.backend.flyy("events") != null }
        assertEquals("5f2a9c0e11", flyyUsers.getAsJsonObject("9d0c7e4a55").get("referred_by").asString)
        assertEquals("mymoney", host.backend.flyy("trackedData").asJsonArray[0].asJsonObject.get("partner").asString)
        val event = host.backend.flyy("events").asJsonArray.map { it.asJsonObject }.single { it.get("key")?.asString == "task_done" }
        assertEquals("5f2a9c0e11", event.get("ext_uid").asString)
    }
}
