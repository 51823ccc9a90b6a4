/*
 * Opens the rewards SDK's activities and custom views under Robolectric, with a user id stored
 * before each test and Retrofit answering on the main thread. It checks what the screens show and
 * what host.backend keeps. Most checks gather every TextView's text under a view with texts() and
 * wait until an expected string appears, since the screens fill in after their network calls.
 * offerCards and open follow the app's route into offer screens: the rewards activity, the
 * widget's offers tile, the offers list, then a card picked by its title. Later tests cover ended
 * or unknown offers, a missing user and an ended wheel.
 */
package velnenix.com.flyy.views

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.garririx.common.RewardsHelper
import app.garririx.common.StateListener
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.await
import com.selvilor.mymoney.awaitValue
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import velnenix.com.flyy.FlyyManager
import velnenix.com.flyy.OnDevice
import velnenix.com.flyy.R
import velnenix.com.flyy.customview.FlyyAdvancedCheckInView
import velnenix.com.flyy.customview.FlyyCheckInView
import velnenix.com.flyy.customview.FlyyFloatingButton
import velnenix.com.flyy.customview.FlyyWidget
import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderBoardHistoryActivity
import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderboardHistoryDetailActivity
import velnenix.com.flyy.views.raffle.FlyyRaffleActivity
import velnenix.com.flyy.views.raffle.FlyyRaffleHistoryDetailActivity
import velnenix.com.flyy.views.raffle.FlyyRaffleHistoryListActivity
import java.net.InetSocketAddress

/** The rewards SDK's screens, as the app opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FlyyScreensTest {
    @get:Rule
    val host = AppHost()
    /**
     * This is a getter, so each test's own application is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The user FlyyManager.setUser keeps once the app has logged in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("_flyy_user_id", "5f2a9c0e11").commit()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun onDevice() = OnDevice.retrofitAnswersOnTheMainThread()
    }

    /**
     * Walks the tree depth-first in child order, so a row's texts come out in layout order. Views
     * that are neither a TextView nor a ViewGroup add nothing. Subclasses of TextView, such as
     * buttons and edit fields, are included.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The walk starts from the window's decor view, so the toolbar's texts are gathered along with
     * the content's.
     */
    private fun screenTexts(activity: android.app.Activity) = activity.window.decorView.texts()

    /** The offers screen's cards, the screen opened as the rewards widget's offers tile opens it. */
    private fun offerCards(): RecyclerView {
        // The rewards activity only serves as the widget's context. The widget is never added to a
        // layout, and its tile's click is performed directly.
        val host = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        FlyyWidget(host, null).findViewById<View>(R.id.widget_tile2).performClick()
        // The tile's click starts the offers activity, and that intent is taken from the
        // application and used to build it.
        val offers = Robolectric.buildActivity(FlyyOffersActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val cards = offers.findViewById<RecyclerView>(R.id.flyy_screen_recycler)
        // The wait ends once there is at least one card, not at a set count.
        await { cards.adapter!!.itemCount > 0 }
        return cards
    }

    /** Taps the card titled [title] and gives the screen it starts. */
    private fun RecyclerView.open(title: String): Intent {
        // Scans positions from the top. Each row is scrolled into view and its holder awaited, and
        // the scan stops at the first row whose texts include the title. first throws
        // NoSuchElementException if no row has it.
        val position = (0 until adapter!!.itemCount).first { position ->
            scrollToPosition(position)
            title in awaitValue { findViewHolderForAdapterPosition(position) }.itemView.texts()
        }
        // The holder is read again after the scan. The list was last scrolled to this position, so
        // the holder is still bound.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Returns the intent the card's click started, without starting that activity, so callers
        // decide whether to build it.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun rewardsListTheUsersScratchCards() {
        val rewards = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        // Waits for one scratch reward row, then checks the header and both reward rows in one
        // assertion.
        await { "50 coins (to scratch)" in screenTexts(rewards) }
        assertTrue(screenTexts(rewards).containsAll(listOf("Your rewards", "50 coins (to scratch)", "20 coins")))
    }

    @Test
    fun offersScreenCardsOpenTheirScreens() {
        val cards = offerCards()
        // Each title is opened in turn from the same list. The screen each one starts is built
        // from its intent to check that it sets up, and its simple class name is recorded. The
        // names must match the expected list in order, so each title is tied to one screen.
        val opened = listOf("Daily check-in", "Post 3 stories this week", "Invite friends, earn coins", "Collect all four",
            "Quiz bonanzas", "Monthly lucky draw").map { title ->
            val screen = cards.open(title)
            // Class.forName with asSubclass turns the started component's name into an Activity
            // class that buildActivity accepts.
            Robolectric.buildActivity(Class.forName(screen.component!!.className).asSubclass(Activity::class.java), screen).setup()
            screen.component!!.className.substringAfterLast('.')
        }
        assertEquals(listOf("FlyyCheckinActivity", "FlyyChallengesActivity", "FlyyCustomInviteAndEarnActivity", "FlyyStampsActivity",
            "FlyyLeaderBoardHistoryActivity", "FlyyRaffleActivity"), opened)
    }

    @Test
    fun raffleFromItsOfferCardShowsTheLiveDrawAndLastWinners() {
        // The raffle is opened through its offers card, so the screen gets the same intent the app
        // would give it.
        val raffle = Robolectric.buildActivity(FlyyRaffleActivity::class.java, offerCards().open("Monthly lucky draw")).setup().get()
        await { raffle.findViewById<TextView>(R.id.title).text == "December lucky draw" }
        assertEquals("December lucky draw", raffle.findViewById<TextView>(R.id.title).text.toString())
        // Besides the live draw's title, the previous winners card must be visible, with the seed
        // data's first-place name filled in.
        assertEquals(View.VISIBLE, raffle.findViewById<View>(R.id.cv_previous_winners).visibility)
        assertEquals("Ravi Menon", raffle.findViewById<TextView>(R.id.tv_first_player_name).text.toString())
    }

    @Test
    fun raffleHistoryListsEndedDrawsAndTheirLeaderboard() {
        // The history list is opened directly, with the currency label extra.
        val history = Robolectric.buildActivity(FlyyRaffleHistoryListActivity::class.java,
            Intent(app, FlyyRaffleHistoryListActivity::class.java).putExtra("currency_label", "Coins")).setup().get()
        await { screenTexts(history).any { "November lucky draw" in it } }
        assertTrue(screenTexts(history).any { "November lucky draw" in it })
        // Only ended draws are listed. The draw that is live in the raffle test above must not
        // appear.
        assertTrue(screenTexts(history).none { "December" in it })
        // The detail is opened directly for one ended draw, and its leaderboard must include a
        // winner's name from the seed data.
        val detail = Robolectric.buildActivity(FlyyRaffleHistoryDetailActivity::class.java,
            Intent(app, FlyyRaffleHistoryDetailActivity::class.java).putExtra("raffle_id", 6)
                .putExtra("raffle_title", "November lucky draw").putExtra("currency_label", "Coins")).setup().get()
        await { screenTexts(detail).contains("Ravi Menon") }
        assertTrue(screenTexts(detail).contains("Ravi Menon"))
    }

    @Test
    fun leaderboardHistoryRanksTheUsersEndedBonanzasAndAnEntryShowsItsRanking() {
        val history = Robolectric.buildActivity(FlyyLeaderBoardHistoryActivity::class.java, offerCards().open("Quiz bonanzas")).setup().get()
        await { screenTexts(history).contains("Children's day bonanza") }
        val texts = screenTexts(history)
        // The filter keeps the bonanza titles in display order, so the order of the two entries is
        // checked as well.
        assertEquals(listOf("Children's day bonanza", "Diwali quiz bonanza"), texts.filter { it.endsWith("bonanza") })
        // Ranks are shown with a "#" prefix, and both first and second place appear.
        assertTrue(texts.any { it.startsWith("#1") } && texts.any { it.startsWith("#2") })
        // Position 1 is the second entry, whose detail is checked next.
        history.findViewById<RecyclerView>(R.id.rv_leaderboard_history).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(FlyyLeaderboardHistoryDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = detail.findViewById<ViewGroup>(R.id.viewRankList)
        await { rows.childCount > 0 }
        assertEquals("Diwali quiz bonanza", detail.findViewById<TextView>(R.id.title).text.toString())
        // The podium's second place is empty because the second-ranked entry is the user's own,
        // and the seed user has no name.
        assertEquals(listOf("Ravi Menon", "", "Meera Iyer"), listOf(R.id.tvPlayerFirst, R.id.tvPlayerSecond, R.id.tvPlayerThird)
            .map { detail.findViewById<TextView>(it).text.toString() })
        // The user's own entry first (the seed's user has no name), then each entry by rank: rank, name, score, prize.
        assertEquals(listOf("2,,75,200", "1,Ravi Menon,90,300", "2,,75,200", "3,Meera Iyer,60,100"),
            (0 until rows.childCount).map { rows.getChildAt(it).texts().joinToString(",") })
    }

    @Test
    fun challengeShowsItsTermsSheetAndAcceptingKeepsIt() {
        val challenge = Robolectric.buildActivity(FlyyChallengesActivity::class.java,
            Intent(app, FlyyChallengesActivity::class.java).putExtra("flyy_offer_id", 11)).setup().get()
        // The terms sheet is the activity's only fragment once the challenge has loaded, so
        // waiting for any fragment means waiting for the sheet.
        await { challenge.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals("Post 3 stories this week", challenge.findViewById<TextView>(R.id.tv_challenges_title_flyy).text.toString())
        val sheet = challenge.supportFragmentManager.fragments.single() as DialogFragment
        // The sheet's accept action sends the acceptance. The sheet is then dismissed, and the
        // fragment list is awaited until it is empty.
        sheet.requireView().findViewById<View>(R.id.ll_challenge_action_flyy).performClick()
        await { challenge.supportFragmentManager.fragments.isEmpty() }
        // Acceptances are kept per user and then per offer id, 11 being the id this challenge was
        // opened with.
        assertTrue(host.backend.flyy("tncAccepted").asJsonObject.getAsJsonObject("5f2a9c0e11").has("11"))
        assertEquals("Terms accepted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun termsAcceptedAfterTheUserLeftTheChallengeAreKeptWithoutACrash() {
        val controller = Robolectric.buildActivity(FlyyChallengesActivity::class.java,
            Intent(app, FlyyChallengesActivity::class.java).putExtra("flyy_offer_id", 11)).setup()
        await { controller.get().supportFragmentManager.fragments.isNotEmpty() }
        (controller.get().supportFragmentManager.fragments.single() as DialogFragment).requireView().findViewById<View>(R.id.ll_challenge_action_flyy).performClick()
        // The activity is paused, stopped and destroyed right after the tap, so the reply arrives
        // with no live screen.
        controller.pause().stop().destroy()
        // The reply reaches the main looper once the backend has kept the acceptance.
        assertTrue(await { host.backend.flyy("tncAccepted").asJsonObject.getAsJsonObject("5f2a9c0e11")?.has("11") == true })
        // Fifty rounds of idling with a 20 ms sleep give about a second for late callbacks to run
        // on the main looper. The test passes if none of them throws.
        repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun stampsScreenShowsTheCampaignAndTheUsersCounts() {
        val stamps = Robolectric.buildActivity(FlyyStampsActivity::class.java).setup().get()
        // The stamp title is read right after the campaign title is seen, which means the
        // campaign's data has arrived.
        await { stamps.findViewById<TextView>(R.id.title).text == "Collect all four" }
        assertEquals("Collect all four", stamps.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Finish a task", stamps.findViewById<TextView>(R.id.tv_stamp_title).text.toString())
    }

    @Test
    fun spinTheWheelLoadsTheUsersOwnWheelLink() {
        val spin = Robolectric.buildActivity(FlyySpinTheWheelActivity::class.java,
            Intent(app, FlyySpinTheWheelActivity::class.java).putExtra("flyy_spin_wheel_id", 3)).setup().get()
        // The wait ends once the web view has a last loaded URL.
        await { shadowOf(spin.webView).lastLoadedUrl != null }
        // single() fails unless the backend holds exactly one spin token, the one made for this
        // load.
        val token = host.backend.flyy("spinTokens").asJsonObject.keySet().single()
        // The expected URL is the wheel id with that token as its query parameter.
        assertEquals("https://prod.rewards.example/wheel/3?token=$token", shadowOf(spin.webView).lastLoadedUrl)
    }

    @Test
    fun referAndEarnSharesTheUsersCode() {
        val refer = Robolectric.buildActivity(FlyyActivityReferAndEarn::class.java,
            Intent(app, FlyyActivityReferAndEarn::class.java).putExtra("offer_tags", arrayOf("refer"))).setup().get()
        // Waits for the refer button to become visible before tapping it.
        await { refer.findViewById<View>(R.id.flyy_il_ll_customr_Refer_now).visibility == View.VISIBLE }
        refer.findViewById<View>(R.id.flyy_il_ll_customr_Refer_now).performClick()
        var shared: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the first non-null one is
        // captured in shared inside the wait.
        await { shadowOf(app).nextStartedActivity?.also { shared = it } != null }
        // The share is a chooser, and its text is in the wrapped EXTRA_INTENT.
        val text = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Join me and earn rewards! Use my code ASHA2026", text)
    }

    @Test
    fun referralHistoryCountsTheFriendsWhoJoined() {
        // The referrals activity is started from the application, and the test builds it from that
        // intent.
        FlyyManager.openReferralHistory(app)
        val referrals = Robolectric.buildActivity(FlyyReferralsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "1 friend joined with your code" in screenTexts(referrals) }
        assertTrue(screenTexts(referrals).containsAll(listOf("1 friend joined with your code", "Meera Iyer")))
    }

    @Test
    fun transactionsScreenListsTheWalletsCredits() {
        val transactions = Robolectric.buildActivity(FlyyAllTransactionActivity::class.java).setup().get()
        await { "Your transactions" in screenTexts(transactions) }
        // The credit appears as a single text holding the title and the signed amount.
        assertTrue("20 coins +20" in screenTexts(transactions))
    }

    @Test
    fun aSharedVideoCanBeReadByTheAppItIsSharedWith() {
        val activity = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        // As on a device, the public Movies folder lies in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // The Movies folder is created ahead, so it exists before the download starts.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).mkdirs()
        // The video's host, on loopback.
        val videoHost = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The server answers with a fixed 3-byte body whose length is declared in the headers,
            // so the shared file can be compared byte for byte.
            createContext("/offer.mp4") { it.sendResponseHeaders(200, 3); it.responseBody.use { body -> body.write(byteArrayOf(1, 2, 3)) } }
            start()
        }
        // The helper downloads the file and then starts a chooser, so the wait for a started
        // intent also covers the download.
        RewardsHelper.downloadAndShareVideo(activity, "http://127.0.0.1:${videoHost.address.port}/offer.mp4", "Watch this")
        var shared: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { shared = it } != null }
        // The shared item is a content URI in the chooser's wrapped intent, read back through the
        // application's content resolver.
        val stream = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Left open: closing a provider's stream under Robolectric needs java.io opened to it.
        assertEquals(listOf<Byte>(1, 2, 3), app.contentResolver.openInputStream(stream)!!.readBytes().toList())
        videoHost.stop(0)
    }

    @Test
    fun checkInViewChecksTheUserInForTheDay() {
        // The check-in card is a view the host app places on its own screens.
        val activity = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        val view = FlyyCheckInView(activity, null)
        // Setting the view as the content attaches it to the activity's window, so it is laid out
        // and its load runs.
        activity.setContentView(view)
        await { view.findViewById<TextView>(R.id.tv_custom_checkin_title).text == "Daily check-in" }
        view.findViewById<View>(R.id.tv_check_in).performClick()
        await { view.findViewById<TextView>(R.id.tv_check_in).text == "Checked In" }
        assertEquals("Checked In", view.findViewById<TextView>(R.id.tv_check_in).text.toString())
        // Check-ins are kept per user and then per check-in id, and a single check-in gives a
        // streak of 1.
        assertEquals(1, host.backend.flyy("checkIns").asJsonObject.getAsJsonObject("5f2a9c0e11").getAsJsonObject("13").get("streak").asInt)
    }

    @Test
    fun widgetTileOpensTheRewardsScreen() {
        val activity = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        val widget = FlyyWidget(activity, null)
        // Tile 1 starts the rewards activity, and tile 2, used in offerCards, starts the offers
        // list.
        widget.findViewById<View>(R.id.widget_tile1).performClick()
        assertEquals(FlyyRewardsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun customInviteCardShowsTheUsersCodeToCopyAndShare() {
        // The offers list's invite card, for an offer whose details screen is the custom one.
        val invite = Robolectric.buildActivity(FlyyCustomInviteAndEarnActivity::class.java, offerCards().open("Invite friends, earn coins")).setup().get()
        await { invite.findViewById<TextView>(R.id.tv_refer_code).text.toString() == "ASHA2026" }
        invite.findViewById<View>(R.id.ll_custom_copy).performClick()
        // The copy control puts the code on the clipboard as the first item of the primary clip.
        assertEquals("ASHA2026", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        invite.findViewById<View>(R.id.tv_custom_refer_now).performClick()
        var shared: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { shared = it } != null }
        assertEquals("Join me and earn rewards! Use my code ASHA2026",
            shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun advancedCheckInShowsItsSetTextsAndHandsTheTapsToTheListener() {
        // A view the host app places, with its own texts (its data setter, setCheckInData, throws as written).
        val activity = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        // The texts come from XML attributes built with Robolectric's attribute-set builder, the
        // way a layout would pass them.
        val view = FlyyAdvancedCheckInView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.eventCardTitleText, "Check in 7 days in a row").addAttribute(R.attr.eventRewardCardStartActionBtnText, "Start").build())
        val taps = mutableListOf<String>()
        // Each callback records one word, so the order of the words shows which action called
        // which callback.
        view.setCheckinListener(object : StateListener {
            override fun onStart() { taps += "start" }
            override fun onSuccess() { taps += "continue" }
            override fun onError() { taps += "break" }
        })
        // The start, continue and break-streak actions are tapped in that order.
        listOf(R.id.tv_eventRewardCardStartAction, R.id.tv_eventRewardCardContinueAction, R.id.tv_breakStreakCardRewardAction)
            .forEach { view.findViewById<View>(it).performClick() }
        assertEquals("Check in 7 days in a row", view.findViewById<TextView>(R.id.tv_eventCardTitle).text.toString())
        assertEquals("Start", view.findViewById<TextView>(R.id.tv_eventRewardCardStartAction).text.toString())
        assertEquals(listOf("start", "continue", "break"), taps)
    }

    @Test
    fun advancedCheckInShowsWhatItsSettersAreGiven() {
        val activity = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        // The attribute set is empty, so every text shown comes from the setters below.
        val view = FlyyAdvancedCheckInView(activity, Robolectric.buildAttributeSet().build())
        view.setTitleName("Daily streak"); view.setTitleColor(Color.RED)
        view.setDescription("Seven days in a row"); view.setDescriptionColor(Color.RED)
        view.setButtonTitleName("Day 3"); view.setButtonTitleColor(Color.RED)
        view.setButtonDescription("Check in to keep it"); view.setButtonDescriptionColor(Color.RED)
        view.setEventBtn1Text("Mon"); view.setEventBtn2Text("Tue"); view.setEventBtn3Text("Wed")
        view.setEventBtn1TextColor(Color.RED)
        view.setButtonBgColor(Color.BLUE); view.setLayoutBgColor(Color.BLUE)
        // Colors are set but not checked; only the texts are.
        assertTrue(view.texts().containsAll(listOf("Daily streak", "Seven days in a row", "Day 3", "Check in to keep it", "Mon", "Tue", "Wed")))
    }

    @Test
    fun floatingButtonIsDraggedInsideItsParentAndATapClicksIt() {
        val activity = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val button = FlyyFloatingButton(activity, null).also { parent.addView(it) }
        activity.setContentView(parent)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // Every event has down time 0, event time 0 and meta state 0, so only the action and
        // coordinates vary.
        fun touch(action: Int, x: Float, y: Float) = button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // Waits for layout, so the parent's width is known and can bound the drag.
        await { parent.width > 0 }
        // The up lands 3 pixels right and 2 down from the down, a move small enough to count as a
        // tap.
        touch(MotionEvent.ACTION_DOWN, 50f, 50f); touch(MotionEvent.ACTION_UP, 53f, 52f)
        assertEquals(1, clicks)
        // The drag goes far past the right edge. The button must end clamped at parent width minus
        // its own width, and the drag must not count as a click.
        touch(MotionEvent.ACTION_DOWN, 50f, 50f); touch(MotionEvent.ACTION_MOVE, 5000f, 80f); touch(MotionEvent.ACTION_UP, 5000f, 80f)
        await { button.x > 0 }
        assertEquals(1, clicks)
        assertEquals((parent.width - button.width).toFloat(), button.x)
        // The vertical move was 80 - 50 = 30 pixels, which stays inside the parent, so y becomes
        // 30.
        assertEquals(30f, button.y)
    }

    // Rules and error paths

    @Test
    fun anEndedSpinWheelSaysSoAndCloses() {
        // The backend answers this wheel id as ended, so the screen toasts and finishes itself.
        val spin = Robolectric.buildActivity(FlyySpinTheWheelActivity::class.java,
            Intent(app, FlyySpinTheWheelActivity::class.java).putExtra("flyy_spin_wheel_id", 4)).setup().get()
        await { spin.isFinishing }
        assertTrue(spin.isFinishing)
        assertEquals("This spin wheel has ended", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChallengeNotLiveOpensAndSaysSo() {
        // No wait is needed: the ended timer and the disabled action are already in place once
        // setup returns.
        val challenge = Robolectric.buildActivity(FlyyChallengesActivity::class.java, offerCards().open("Diwali story challenge")).setup().get()
        assertEquals("Challenge Ended 00h:00m:00s", challenge.findViewById<TextView>(R.id.tv_timer).text.toString())
        assertFalse(challenge.findViewById<View>(R.id.tv_challenge_action).isEnabled)
    }

    @Test
    fun anUnknownChallengeShowsTheNoDataCard() {
        // The offer id comes as a query parameter of a VIEW intent, the way a link would deliver
        // it, and 99 matches no challenge.
        val challenge = Robolectric.buildActivity(FlyyChallengesActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://rewards.example/challenge?offerId=99"), app, FlyyChallengesActivity::class.java)).setup().get()
        await { challenge.findViewById<View>(R.id.ll_no_data_flyy).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, challenge.findViewById<View>(R.id.ll_no_data_flyy).visibility)
    }

    @Test
    fun withoutASetUserTheRewardsListFails() {
        // Removing the stored user id undoes the @Before setup for this test only.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("_flyy_user_id").commit()
        val rewards = Robolectric.buildActivity(FlyyRewardsActivity::class.java).setup().get()
        await { "Something went wrong" in screenTexts(rewards) }
        assertTrue("Something went wrong" in screenTexts(rewards))
    }

    @Test
    fun aCustomInviteForAnOfferNoLongerLiveSaysSo() {
        // The screen is opened directly with offer id 99, which has no live offer, and with a
        // toolbar color extra.
        val invite = Robolectric.buildActivity(FlyyCustomInviteAndEarnActivity::class.java,
            Intent(app, FlyyCustomInviteAndEarnActivity::class.java).putExtra("flyy_offer_id", 99).putExtra("flyy_toolbar_items_color", "#000000")).setup().get()
        await { invite.findViewById<View>(R.id.ll_no_data_flyy).visibility == View.VISIBLE }
        assertEquals("This offer is no longer available", invite.findViewById<TextView>(R.id.tv_no_data).text.toString())
    }
}
