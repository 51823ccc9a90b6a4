/*
 * Opens the settings activity with a "type" extra that picks its starting screen, then fills each
 * profile screen's bound views and taps its save control. It then polls the user record the
 * backend replacement keeps, and often reopens the screen to check that it shows what was saved.
 * The activity field is set by open, or by a test's own build, and is read by shown(), so it must
 * be assigned before shown() runs. Date pickers are driven through the DialogFragment tagged
 * "datePicker". The Facebook tests fake the result of Facebook's login activity, so the wizard's
 * sign-in completes without the SDK's screens.
 */
package com.selvilor.mymoney.social_profile.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.selvilor.mymoney.await
import com.selvilor.mymoney.campaign.InstagramConnectErrorDialogFragment
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddInterestBinding
import app.binding.FragmentBirthdayBinding
import app.binding.ConnectFacebookBinding
import app.binding.ConnectWhatsAppBinding
import app.binding.ConnectYoutubeBinding
import app.binding.ScrollProfileBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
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
    @get:Rule
    val host = AppHost(loggedIn = true)
    private lateinit var activity: ProfileDetailActivity

    @After
    fun stop() {
        // Cleared after each test, because the kids and wizard tests switch Robolectric to real
        // spinner selection and the property would otherwise carry into later tests.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** Opens the settings hub the way the app's type codes do and returns the screen shown. */
    private fun open(type: String?): Fragment {
        // Even a null type adds the extra, holding null; open(null) shows the hub, as the
        // ScrollProfileBinding cast in pickedInterestsAreSaved shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity::class.java).putExtra("type", type)
        activity = Robolectric.buildActivity(ProfileDetailActivity::class.java, intent).setup().get()
        return shown()
    }

    private fun shown(): Fragment {
        // Idles and sleeps 100 times, about two seconds, so that work posted back to the main
        // looper can finish navigating before the primary fragment is read.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val nav = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        return nav.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the first tag chip of a screen's tag list once its tags have loaded. */
    private fun tapFirstTag(list: RecyclerView) {
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out at 1000 by 1000 pixels makes the list bind its first rows;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        (list.findViewHolderForAdapterPosition(0) as TagsAdapter.TagViewHolder).binding.container.performClick()
    }

    /**
     * Waits only until the field exists under socialProfile; each test then checks the field's
     * value itself.
     */
    private fun awaitSaved(field: String) =
        await { user().getAsJsonObject("socialProfile")?.get(field) != null }

    private fun user() = host.backend.users().getAsJsonObject("5f2a9c0e11")

    /** Picks 5 March 1990 in the open picker, saves it and waits for the backend to hold it. */
    private fun pickAndSaveBirthday(binding: FragmentBirthdayBinding) {
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (activity.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // DatePicker months count from zero, so 2 is March, matching the "05-03-1990" parsed
        // below.
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // headerText is the save control on this screen, as savingWithoutADateIsRefused also
        // shows.
        binding.headerText.performClick()
        // The expected value is midnight of that date in the default time zone, as
        // SimpleDateFormat parses it, and dob is compared as epoch milliseconds.
        val millis = SimpleDateFormat("dd-MM-yyyy").parse("05-03-1990")!!.time
        await { user().get("dob")?.asLong == millis }
        assertEquals(millis, user().get("dob").asLong)
    }

    @Test
    fun aPickedBirthdayIsSavedAndShownAgain() {
        // Type "59" opens the birthday screen, as the binding type shows, and footerText opens the
        // picker.
        val binding = DataBindingUtil.getBinding<FragmentBirthdayBinding>(open("59").requireView())!!
        binding.footerText.performClick()
        pickAndSaveBirthday(binding)
        val reopened = DataBindingUtil.getBinding<FragmentBirthdayBinding>(open("59").requireView())!!
        // Polled because the reopened screen fills footerText only after the saved date has
        // loaded.
        await { !reopened.footerText.text.isNullOrEmpty() }
        assertEquals("05-03-1990", reopened.footerText.text.toString())
    }

    @Test
    fun aBirthdayPickerOpenWhenTheScreenTurnsClosesAndOpensAgain() {
        val controller = Robolectric.buildActivity(ProfileDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity::class.java).putExtra("type", "59")).setup()
        activity = controller.get()
        DataBindingUtil.getBinding<FragmentBirthdayBinding>(shown().requireView())!!.footerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() rebuilds the activity as a configuration change would. The picker that was
        // open before must not come back, and the screen must still be able to open a new one.
        activity = controller.recreate().get()
        val binding = DataBindingUtil.getBinding<FragmentBirthdayBinding>(shown().requireView())!!
        assertNull(activity.supportFragmentManager.findFragmentByTag("datePicker"))
        binding.footerText.performClick()
        pickAndSaveBirthday(binding)
    }

    @Test
    fun savingWithoutADateIsRefused() {
        DataBindingUtil.getBinding<FragmentBirthdayBinding>(open("59").requireView())!!.headerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no date picked, the save click only shows a toast.
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickedInterestsAreSaved() {
        // containerLayout5 of the hub leads to the interests screen, where titleTextView saves the
        // chosen tags.
        DataBindingUtil.getBinding<ScrollProfileBinding>(open(null).requireView())!!.containerLayout5.performClick()
        val binding = DataBindingUtil.getBinding<AddInterestBinding>(shown().requireView())!!
        tapFirstTag(binding.interestsRecyclerView)
        binding.titleTextView.performClick()
        awaitSaved("interestedCampaignTags")
        // The first tag's id is "11", stored as a JSON array of strings.
        assertEquals("[\"11\"]", user().getAsJsonObject("socialProfile").get("interestedCampaignTags").toString())
    }

    @Test
    fun whatsAppGroupsAreSaved() {
        // Type "56" opens the group tags screen, and its first tag's id "21" is saved.
        val binding = DataBindingUtil.getBinding<ConnectWhatsAppBinding>(open("56").requireView())!!
        tapFirstTag(binding.recyclerView)
        binding.titleText.performClick()
        awaitSaved("whatsAppTags")
        assertEquals("[\"21\"]", user().getAsJsonObject("socialProfile").get("whatsAppTags").toString())
    }

    @Test
    fun aFacebookProfileIsSavedAndShownAgain() {
        val binding = DataBindingUtil.getBinding<ConnectFacebookBinding>(open("55").requireView())!!
        // messageText saves both text fields together with the picked tag, and the reopened screen
        // must show both values again.
        binding.secondEditText.setText("asha.rao.fb")
        binding.firstEditText.setText("450")
        tapFirstTag(binding.recyclerView)
        binding.messageText.performClick()
        awaitSaved("fbUserName")
        assertEquals("asha.rao.fb", user().getAsJsonObject("socialProfile").get("fbUserName").asString)
        val reopened = DataBindingUtil.getBinding<ConnectFacebookBinding>(open("55").requireView())!!
        await { !reopened.secondEditText.text.isNullOrEmpty() }
        assertEquals("asha.rao.fb", reopened.secondEditText.text.toString())
        assertEquals("450", reopened.firstEditText.text.toString())
    }

    @Test
    fun aYoutubeChannelIsSavedAndShownAgain() {
        // Type "75" opens the channel screen, where channelNameInput holds the number "1200" and
        // titleText saves.
        val binding = DataBindingUtil.getBinding<ConnectYoutubeBinding>(open("75").requireView())!!
        binding.channelUrlInput.setText("https://www.youtube.com/@asharao")
        binding.channelNameInput.setText("1200")
        tapFirstTag(binding.videoList)
        binding.titleText.performClick()
        awaitSaved("youTubeChannel")
        assertEquals("https://www.youtube.com/@asharao", user().getAsJsonObject("socialProfile").get("youTubeChannel").asString)
        val reopened = DataBindingUtil.getBinding<ConnectYoutubeBinding>(open("75").requireView())!!
        await { !reopened.channelUrlInput.text.isNullOrEmpty() }
        assertEquals("https://www.youtube.com/@asharao", reopened.channelUrlInput.text.toString())
        assertEquals("1200", reopened.channelNameInput.text.toString())
    }

    @Test
    fun aYoutubeLinkThatIsNotAChannelIsRefused() {
        val binding = DataBindingUtil.getBinding<ConnectYoutubeBinding>(open("75").requireView())!!
        // A URL that is not a channel link makes the save click show a toast instead.
        binding.channelUrlInput.setText("https://example.com/asharao")
        binding.channelNameInput.setText("1200")
        binding.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Not a valid youtube channel link", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun kidsDetailsAreSavedAndShownAgain() {
        // A spinner's listener fires when a new choice is laid out, as on a device (Robolectric's
        // default fires it on every setSelection, even of the choice already made).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val family = open("52").requireView()
        // btn_yes shows the kid fields, and next saves them; that sets isMother to 1 and stores a
        // kids array with name, gender and birthDay.
        family.findViewById<android.view.View>(R.id.btn_yes).performClick()
        family.findViewById<EditText>(R.id.editKidsName).setText("Mira")
        // The user picks "Female" from the spinner's drop-down, which selects it.
        family.findViewById<Spinner>(R.id.spinnerGender).setSelection(1)
        family.findViewById<TextView>(R.id.textKidsDOB).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (activity.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // Month 6 is July because months count from zero, matching the "14-07-2019" asserted
        // below.
        picker.updateDate(2019, 6, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        family.findViewById<android.view.View>(R.id.next).performClick()
        await { user().get("kids") != null }
        assertEquals(1, user().get("isMother").asInt)
        val kid = user().getAsJsonArray("kids")[0].asJsonObject
        assertEquals("Mira" to "Female", kid.get("name").asString to kid.get("gender").asString)
        assertEquals(SimpleDateFormat("dd-MM-yyyy").parse("14-07-2019")!!.time, kid.get("birthDay").asLong)
        // Reopening type "52" must rebuild the kid rows from the record, so the check polls until
        // a row has been added.
        val rows = open("52").requireView().findViewById<LinearLayout>(R.id.linearKidsDetail)
        await { rows.childCount > 0 }
        assertEquals("Mira", rows.getChildAt(0).findViewById<EditText>(R.id.editKidsName).text.toString())
    }

    @Test
    fun theCompleteProfileWizardSavesEachStepAndMovesOn() {
        // The family step has a spinner (see kidsDetailsAreSavedAndShownAgain).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The wizard runs the birthday, family, interests and Instagram steps in turn, and each
        // step() call idles about a second so that navigation can settle.
        val wizard = Robolectric.buildActivity(CompleteProfileActivity::class.java).setup().get()
        fun step(): Fragment {
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            return (wizard.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        }
        val birthday = DataBindingUtil.getBinding<FragmentBirthdayBinding>(step().requireView())!!
        birthday.footerText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (wizard.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // Month 0 is January, so the saved dob is 20-01-1991.
        picker.updateDate(1991, 0, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        birthday.headerText.performClick()
        await { user().get("dob") != null }
        assertEquals(SimpleDateFormat("dd-MM-yyyy").parse("20-01-1991")!!.time, user().get("dob").asLong)
        // Saving the birthday moves the wizard on to the family step, which the skipTextView click
        // then passes over.
        assertEquals(FamilyFragment::class.java, step().javaClass)
        wizard.binding.skipTextView.performClick()
        val interests = DataBindingUtil.getBinding<AddInterestBinding>(step().requireView())!!
        tapFirstTag(interests.interestsRecyclerView)
        interests.titleTextView.performClick()
        awaitSaved("interestedCampaignTags")
        // Saving the interests moves the wizard on to the Instagram step.
        assertEquals(ConnectInstagramFragment::class.java, step().javaClass)
    }

    /** The wizard as a campaign step's Instagram sheet opens it for Facebook, which asks Facebook's sign-in at once. */
    private fun connectThroughFacebook(): CompleteProfileActivity {
        // These extras start the wizard on its Facebook sign-in at once, so the login request has
        // already started when the activity is returned.
        val intent = Intent(RuntimeEnvironment.getApplication(), CompleteProfileActivity::class.java)
            .putExtra("navigation", "bottomsheet_facebook_option").putExtra("campaignId", 3170)
        return Robolectric.buildActivity(CompleteProfileActivity::class.java, intent).setup().get()
    }

    /** Facebook's sign-in hands back to the screen that asked, as its FacebookActivity's result does: a token, or a cancel (null). */
    private fun facebookHandsBack(screen: Activity, token: String?) {
        // The intent for Facebook's login activity carries the LoginClient.Request inside a
        // bundle, and the result below is built from that same request.
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        val request = asked.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // A token result carries an AccessToken built from the request's permissions and the SDK's
        // application id; the remaining nulls leave its optional fields unset.
        val result = if (token == null) LoginClient.Result.createCancelResult(request, "User canceled log in.")
        else LoginClient.Result.createTokenResult(request, AccessToken(token, FacebookSdk.getApplicationId(), "1029384756",
            request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null))
        val data = Intent().putExtras(Bundle().apply { putParcelable(LoginFragment.RESULT_KEY, result) })
        // receiveResult delivers the data to the screen's onActivityResult, as returning from that
        // activity would.
        shadowOf(screen).receiveResult(asked, if (token == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    }

    @Test
    fun instagramConnectsThroughFacebooksGraph() {
        val wizard = connectThroughFacebook()
        facebookHandsBack(wizard, "EAAB7fb1graph")
        awaitSaved("instaGramUserName")
        // With this token, the wizard saves the username that its graph calls return, and then it
        // finishes.
        assertEquals("asha.creates", user().getAsJsonObject("socialProfile").get("instaGramUserName").asString)
        await { wizard.isFinishing }
        assertEquals(true, wizard.isFinishing)
    }

    @Test
    fun aFacebookAccountWithoutInstagramIsToldSo() {
        facebookHandsBack(connectThroughFacebook(), "EAAB7fbnopage")
        await { ShadowToast.getTextOfLatestToast() != null }
        // With this token, the graph calls find no linked professional account, so the user only
        // gets a toast.
        assertEquals("No Instagram professional account is linked to this Facebook account", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCancelledFacebookSignInOffersHelp() {
        val wizard = connectThroughFacebook()
        facebookHandsBack(wizard, null)
        shadowOf(Looper.getMainLooper()).idle()
        // A cancel leaves the user on the wizard, which shows the "Get Help" dialog.
        assertEquals(true, wizard.supportFragmentManager.findFragmentByTag("Get Help") is InstagramConnectErrorDialogFragment)
    }
}
