/*
 * Calls the app's push service directly, as Firebase would, and checks what the service shows and
 * where a tap leads. pushAndTap first clears the shown notifications, so the last one in the
 * shadow NotificationManager is the one this push made. It then fires that notification's content
 * intent and returns the activity it started, or null when nothing was shown. The token test and
 * the MoEngage test read the backend replacement and the MoEngage helpers instead. The
 * HomeActivity test rebuilds the activity from a returned intent to see which tab it selects.
 */
package com.selvilor.mymoney.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvilor.mymoney.R
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.await
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.campaign.HelpdeskFragment
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.campaign.StepDetailActivity
import com.selvilor.mymoney.splash.SplashActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages handed to the app's FirebaseMessagingService, their taps, and the push token. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    @get:Rule
    val host = AppHost(loggedIn = true)
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow manager afresh and sees the notifications posted
     * since the last read.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Each push gets a new service instance, and create() runs its onCreate before a message is
     * handed over.
     */
    private fun service() = Robolectric.buildService(ForegroundNotificationService::class.java).create().get()

    /** Hands a push with [data] (on BaseApplication's channel) to the service and taps what it shows. */
    private fun pushAndTap(vararg data: Pair<String, String>): Intent? {
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // Every push names "TestChannel" unless data overrides it, because a later pair in mapOf
        // replaces an earlier one with the same key.
        service().onMessageReceived(RemoteMessage.Builder("mymoney@push.example").setData(mapOf("channelId" to "TestChannel", *data)).build())
        if (notifications.isEmpty()) return null
        // Sending the PendingIntent and then idling lets the started activity be recorded before
        // nextStartedActivity is read.
        notifications.last().contentIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aPushIsShownAndItsTapOpensTheScreenItNames() {
        val opened = pushAndTap("type" to "my_money_earnings", "title" to "Payment sent", "body" to "Your earnings are on their way")
        assertEquals("Payment sent", shadowOf(notifications.last()).contentTitle)
        assertEquals(EarningDashboardActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun aPushThatNamesNoChannelIsShownOnTheAppsChannel() {
        service().onMessageReceived(RemoteMessage.Builder("mymoney@push.example").setData(mapOf("type" to "referral", "title" to "Invite friends")).build())
        assertEquals("Invite friends", shadowOf(notifications.last()).contentTitle)
        // With no channelId in the data, the notification still lands on "TestChannel", the
        // channel that pushAndTap names by default.
        assertEquals("TestChannel", notifications.last().channelId)
    }

    @Test
    fun theNewPushTokenIsKeptByTheBackend() {
        service().onNewToken("fcm-token-42")
        // Both checks are polled because the token is passed on asynchronously, to the backend's
        // user record and to the MoEngage helper.
        assertTrue(await { host.backend.users().getAsJsonObject("5f2a9c0e11").get("pushToken")?.asString == "fcm-token-42" })
        assertTrue(await { MoEFireBaseHelper.getInstance().pushToken == "fcm-token-42" })
    }

    @Test
    fun aMoEngagePushGoesToItsSdkAndItsClickOpensSplashWithTheExtras() {
        // A push marked push_from moengage shows no notification of the app's own, so pushAndTap
        // returns null, and its payload goes to the MoEngage helper.
        assertEquals(null, pushAndTap("push_from" to "moengage", "gcm_alert" to "New campaigns"))
        assertEquals("New campaigns", MoEFireBaseHelper.getInstance().lastPayload?.get("gcm_alert"))
        val home = Robolectric.buildActivity(SplashActivity::class.java).get()
        // Simulates the SDK's redirection on a click: the app's message listener must start
        // SplashActivity, passing the bundle as "notificationExtras".
        MoEPushHelper.getInstance().messageListener!!.onHandleRedirection(home, Bundle().apply { putString("gcm_alert", "New campaigns") })
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("New campaigns", opened.getBundleExtra("notificationExtras")?.getString("gcm_alert"))
    }

    @Test
    fun aPushRoutedThroughHomeOpensTheTabItNames() {
        // The intent a tap produced is fed back into HomeActivity, which must then select the
        // bottom-navigation tab that the push type names.
        val center = Robolectric.buildActivity(HomeActivity::class.java, pushAndTap("type" to "notif_center")).setup().get()
        assertEquals(R.id.notification_nav, center.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        val discussions = Robolectric.buildActivity(HomeActivity::class.java, pushAndTap("type" to "group_new_post", "title" to "New question")).setup().get()
        assertEquals(R.id.helpdesk_nav, discussions.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        // A group post must also move the resumed helpdesk screen's pager to its second page
        // (index 1); the check is polled until that holds.
        assertTrue(await {
            discussions.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HelpdeskFragment>()
                .firstOrNull { it.isResumed }?.view?.findViewById<ViewPager>(R.id.viewPager)?.currentItem == 1
        })
    }

    // The routing each kind of push rests on.

    @Test
    fun eachPushTypeOpensItsScreenWithItsIds() {
        assertEquals(ReferMyMoneyActivity::class.java.name, pushAndTap("type" to "referral")?.component?.className)
        // The also block checks that the pan card push opens PaymentDetailActivity; its "type"
        // extra must then be "25".
        assertEquals("25", pushAndTap("type" to "mymoney_pancard")?.also { assertEquals(PaymentDetailActivity::class.java.name, it.component?.className) }?.getStringExtra("type"))
        val step = pushAndTap("type" to "step_detail", "step_id" to "12")!!
        // The step_id and campaign_id strings arrive as Int extras, so "12" becomes 12 and "3170"
        // becomes 3170.
        assertEquals(StepDetailActivity::class.java.name to 12, step.component?.className to step.getIntExtra("stepId", 0))
        // The campaign push is keyed by "notificationType" rather than "type".
        val campaign = pushAndTap("notificationType" to "campaign_detail", "campaign_id" to "3170")!!
        assertEquals(CampaignDetailActivity::class.java.name to 3170, campaign.component?.className to campaign.getIntExtra("campaignId", 0))
        val center = pushAndTap("type" to "notif_center")!!
        assertEquals(HomeActivity::class.java.name to "notif_center", center.component?.className to center.getBundleExtra("notificationExtras")?.getString("type"))
    }

    @Test
    fun anUnknownTypeOpensSplashAndAStepPushWithoutItsStepShowsNothing() {
        assertEquals(SplashActivity::class.java.name, pushAndTap("type" to "something_new", "title" to "Hello")?.component?.className)
        // A step push without a step_id shows no notification, so pushAndTap returns null.
        assertEquals(null, pushAndTap("type" to "step_detail", "title" to "No step"))
    }
}
