package com.selvilor.mymoney.social_profile.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddInterestBinding
import app.binding.BirthdayBinding2
import app.binding.ConnectWhatsAppBinding
import app.binding.ScrollProfileBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import profile.TagsAdapter
import java.text.SimpleDateFormat

/** The profile details a logged-in user fills in from the settings hub, kept by the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailsTest {
    private val host = AppHost()
    private lateinit var activity: ProfileDetailActivity

    @Before
    fun start() {
        host.start()
        host.logIn()
    }

    @After
    fun stop() = host.stop()

    /** Opens the settings hub the way the app's type codes do and returns the screen shown. */
    private fun open(type: String?): Fragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity::class.java).putExtra("type", type)
        activity = Robolectric.buildActivity(ProfileDetailActivity::class.java, intent).setup().get()
        return shown()
    }

    private fun shown(): Fragment {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val nav = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        return nav.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the first tag chip of a screen's tag list once its tags have loaded. */
    private fun tapFirstTag(list: RecyclerView) {
        repeat(250) { if (list.adapter == null || list.adapter!!.itemCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        (list.findViewHolderForAdapterPosition(0) as TagsAdapter.TagViewHolder).binding.container.performClick()
    }

    private fun awaitSaved(field: String) =
        repeat(250) { if (user().getAsJsonObject("socialProfile")?.get(field) == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    private fun user() = host.backend.users().getAsJsonObject("5f2a9c0e11")

    @Test
    fun aPickedBirthdayIsSavedAndShownAgain() {
        val binding = DataBindingUtil.getBinding<BirthdayBinding2>(open("59").requireView())!!
        binding.footerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (activity.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        binding.headerText.performClick()
        val millis = SimpleDateFormat("dd-MM-yyyy").parse("05-03-1990")!!.time
        repeat(250) { if (user().get("dob")?.asLong != millis) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(millis, user().get("dob").asLong)
        val reopened = DataBindingUtil.getBinding<BirthdayBinding2>(open("59").requireView())!!
        repeat(250) { if (reopened.footerText.text.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("05-03-1990", reopened.footerText.text.toString())
    }

    @Test
    fun savingWithoutADateIsRefused() {
        DataBindingUtil.getBinding<BirthdayBinding2>(open("59").requireView())!!.headerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickedInterestsAreSaved() {
        DataBindingUtil.getBinding<ScrollProfileBinding>(open(null).requireView())!!.containerLayout5.performClick()
        val binding = DataBindingUtil.getBinding<AddInterestBinding>(shown().requireView())!!
        tapFirstTag(binding.interestsRecyclerView)
        binding.titleTextView.performClick()
        awaitSaved("interestedCampaignTags")
        assertEquals("[\"11\"]", user().getAsJsonObject("socialProfile").get("interestedCampaignTags").toString())
    }

    @Test
    fun whatsAppGroupsAreSaved() {
        val binding = DataBindingUtil.getBinding<ConnectWhatsAppBinding>(open("56").requireView())!!
        tapFirstTag(binding.recyclerView)
        binding.titleText.performClick()
        awaitSaved("whatsAppTags")
        assertEquals("[\"21\"]", user().getAsJsonObject("socialProfile").get("whatsAppTags").toString())
    }
}
