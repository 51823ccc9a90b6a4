/*
 * Drives the settings activity to its notification screen and checks that one tap on the switch
 * reaches the backend replacement that the host rule holds. Each step waits with await because the
 * navigation host swaps fragments asynchronously. Reading fragments[0] too early would find the
 * previous screen, or a fragment with no view yet.
 */
package com.selvilor.mymoney.profiledetail

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.ScrollProfileBinding
import app.binding.ToggleBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The WhatsApp notification switch of the settings screens, kept by the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @get:Rule
    val host = AppHost(loggedIn = true)

    @Test
    fun turningWhatsAppNotificationsOffIsSaved() {
        val settings = Robolectric.buildActivity(ProfileDetailActivity::class.java).setup().get()
        val nav = settings.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        await { nav.childFragmentManager.fragments.firstOrNull()?.view != null }
        // containerLayout7 of the settings hub leads to the notification screen, and the next
        // assertion checks that by the fragment's type.
        DataBindingUtil.getBinding<ScrollProfileBinding>(nav.childFragmentManager.fragments[0].requireView())!!.containerLayout7.performClick()
        assertTrue(await { nav.childFragmentManager.fragments.firstOrNull() is NotificationSettingsFragment })
        val screen = nav.childFragmentManager.fragments[0]
        await { screen.view != null }
        val switch = DataBindingUtil.getBinding<ToggleBinding>(screen.requireView())!!.toggleSwitch
        // The switch must already be on, so the click below turns it off.
        assertTrue(await { switch.isChecked })
        switch.performClick()
        // Polled until the user record gains an entry under "10", because the save runs
        // asynchronously after the click; the next line then reads that entry's value.
        assertTrue(await { host.backend.subscriptions().getAsJsonObject("5f2a9c0e11")?.has("10") == true })
        assertEquals(true, host.backend.subscriptions().getAsJsonObject("5f2a9c0e11")["10"].asBoolean)
    }
}
