/*
 * Drives the onboarding screens of a logged-in user through their views, and checks both what they
 * show and what the backend replacement stores on the seed's user. Each test opens an activity and
 * moves its navigation host on by clicking bound views. It reads the current destination through
 * shown, and waits with awaitValue because each step answers only after background work and a
 * navigation. Gallery answers are faked by pickImage with PNGs that picture draws, so QR decoding
 * and screenshot reading run on real image bytes. The Instagram tests that begin at openOcr reach
 * the opened activity through onboardingActivity.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.binding.BottomsheetReferralcodeBinding
import app.binding.FragmentInstagramOnboardingBinding
import app.binding.DetailsBinding
import app.binding.TipCardBinding
import com.selvilor.mymoney.awaitValue
import com.selvilor.mymoney.pickLocation
import com.selvilor.mymoney.instagram.ui.OcrFragment
import com.selvilor.mymoney.instagram.ui.UploadInstagramProfileActivity
import app.binding.EditProfileBinding
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentSelectCampaignTypeBinding
import app.binding.ItemStatusBinding
import app.binding.TabViewPagerBinding
import app.binding.VideoPostBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import com.selvilor.mymoney.onboardingTour.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import android.net.Uri
import app.binding.InstagramUploadBinding
import app.binding.ItemDetailBinding
import app.binding.FragmentInstagramPrivateAccountBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.selvilor.mymoney.instagram.ui.ConfirmInstagramDetailsFragment
import com.selvilor.mymoney.instagram.ui.InstagramPrivateAccountFragment
import com.selvilor.mymoney.instagram.ui.InstagramQRFragment
import com.selvilor.mymoney.instagram.ui.UploadInstagramQRProfileFragment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The onboarding jobs after login: the tour, the campaign type, basic info and the type's video. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    @get:Rule
    val host = AppHost(loggedIn = true)

    @Before
    fun start() {
        // The splash screen fetches the config (tour pages, videos) that these screens read.
        host.runSplash()
    }

    @Test
    fun theTourShowsTheConfigsPagesAndGoesOnToBasicInfo() {
        val tour = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // Built without an intent, so the tour opens at its first destination, whose titleTextView
        // moves on to the TutorialFragment.
        DataBindingUtil.getBinding<ItemStatusBinding>(shown(tour)!!.requireView())!!.titleTextView.performClick()
        // The view pager's adapter exists only after the TutorialFragment has navigated in and
        // bound the config's pages; 3 is the page count in that config.
        val pages = awaitValue { (shown(tour) as? TutorialFragment)?.let { DataBindingUtil.getBinding<TabViewPagerBinding>(it.requireView()) }?.viewPager?.adapter }
        assertEquals(3, pages.itemCount)
        // The same-named view on the TutorialFragment's layout ends the tour and starts
        // BasicInfoActivity.
        DataBindingUtil.getBinding<TabViewPagerBinding>(shown(tour)!!.requireView())!!.titleTextView.performClick()
        assertEquals(BasicInfoActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun basicInfoWithItsEmailVerifiedAndACityPickedIsSavedOnTheUser() {
        val onboarding = Robolectric.buildActivity(BasicInfoActivity::class.java).setup().get()
        val form = openBasicInfo(onboarding)
        // The binding's names don't follow what the form saves: the assertions below show that the
        // text in lastNameEdt is stored as firstName, firstNameEdt's as lastName and locationEdt's
        // as email.
        form.lastNameEdt.setText("Meera")
        form.firstNameEdt.setText("Iyer")
        form.locationEdt.setText("meera@example.com")
        // The label turns visible only once the backend has answered the verification request, so
        // the form is not sent before that.
        form.verifyNowTextView.performClick()
        awaitValue { form.verificationLinkSentLabel.takeIf { it.visibility == android.view.View.VISIBLE } }
        // Opens the location picker for a result; pickLocation answers it with row 1, whose place,
        // state and latitude are asserted at the end.
        form.locationLabel.performClick()
        pickLocation(onboarding, row = 1)
        awaitValue { form.locationLabel.text.toString().takeIf { it == "Bengaluru" } }
        // getHelpTextView acts as the form's send button in these tests.
        form.genderSpinner.setSelection(0)
        form.getHelpTextView.performClick()
        // Polls the stored user until its first name changes, since the save runs in the
        // background after the click.
        val user = awaitValue { host.backend.users()["5f2a9c0e11"].asJsonObject.takeIf { it["firstName"].asString == "Meera" } }
        assertEquals("Iyer", user["lastName"].asString)
        assertEquals("meera@example.com", user["email"].asString)
        assertEquals(listOf("Bengaluru", "Karnataka", "12.97"), listOf("cityName", "stateName", "latitude").map { user[it].asString })
    }

    @Test
    fun theReviewTypeShowsItsVideoThenGoesHome() {
        val onboarding = Robolectric.buildActivity(BasicInfoActivity::class.java).setup().get()
        val form = openBasicInfo(onboarding)
        // Waits for the form to be prefilled from the saved user, so the form sent below has a
        // first name and passes the check that aFormWithoutFirstNameIsRefused covers.
        awaitValue { form.lastNameEdt.text.toString().ifEmpty { null } }
        form.locationLabel.performClick()
        pickLocation(onboarding)
        form.getHelpTextView.performClick()
        // With the review type picked in openBasicInfo, sending the form leads to that type's
        // onboarding video.
        val video = awaitValue { (shown(onboarding) as? CampaignTypeOnboardingVideoFragment)?.view?.let { DataBindingUtil.getBinding<VideoPostBinding>(it) } }
        // The title is filled in later than the view appears, so it is awaited before being
        // compared with the review campaign's string.
        awaitValue { video.titleTextView.text.toString().ifEmpty { null } }
        assertEquals(onboarding.getString(R.string.watch_how_review_campaigns_works), video.titleTextView.text.toString())
        video.getStartedTextView.performClick()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun theReferralCodeSheetOpenWhenTheScreenTurnsStillAppliesACode() {
        val controller = Robolectric.buildActivity(BasicInfoActivity::class.java).setup()
        // Opens the referral-code bottom sheet as a child of the basic info fragment, under the
        // tag referralCode.
        openBasicInfo(controller.get()).promocodeEdt.performClick()
        // Idling commits the sheet's pending show, so recreate saves it in the fragment state and
        // restores it on the new activity.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // recreate destroys this activity and builds a new one from its saved state, as a
        // configuration change does; bindings taken before it are stale.
        val onboarding = controller.recreate().get()
        val sheet = awaitValue { shown(onboarding)?.childFragmentManager?.findFragmentByTag("referralCode")?.view?.let { DataBindingUtil.getBinding<BottomsheetReferralcodeBinding>(it) } }
        sheet.searchEditText.setText("RAVI7781")
        sheet.titleText.performClick()
        // The form binding is looked up again, on the recreated activity's fragment.
        val form = DataBindingUtil.getBinding<app.binding.FragmentBasicInfoBinding>(shown(onboarding)!!.requireView())!!
        assertEquals("Referral code RAVI7781 has been applied", awaitValue { form.promocodeLabel.text.toString().takeIf { it.contains("RAVI7781") } })
    }

    @Test
    fun aFormWithoutFirstNameIsRefused() {
        val form = openBasicInfo(Robolectric.buildActivity(BasicInfoActivity::class.java).setup().get())
        // Waits for the prefill first, so it can't refill the field after it is cleared below.
        awaitValue { form.lastNameEdt.text.toString().ifEmpty { null } }
        // lastNameEdt holds the first name, as in the form test above; emptying it is what the
        // refusal checks.
        form.lastNameEdt.setText("")
        form.getHelpTextView.performClick()
        // Read without waiting: the refusal comes on the click itself.
        assertEquals("Enter first name", ShadowToast.getTextOfLatestToast())
        // The stored first name still has the seed's value, so nothing was saved.
        assertEquals("Asha", host.backend.users()["5f2a9c0e11"].asJsonObject["firstName"].asString)
    }

    @Test
    fun anInstagramHandleEnteredByHandWaitsForApproval() {
        val ocr = openOcr()
        ocr.inputEditText.setText("asha.rao")
        ocr.titleTextView.performClick()
        // Any toast here is a refusal, so it fails the test at once rather than after 30 s of
        // waiting for a screen that won't come.
        val notice = awaitValue {
            ShadowToast.getTextOfLatestToast()?.let { throw AssertionError("Refused: $it") }
            (shown(onboardingActivity!!) as? LessFollowersFragment)?.view?.let { DataBindingUtil.getBinding<TipCardBinding>(it) }
        }
        // On this path LessFollowersFragment shows the approval-pending title, not the
        // too-few-followers one.
        assertEquals(onboardingActivity!!.getString(R.string.instagram_approval_pending_title), notice.primaryText.text.toString())
        val profile = host.backend.users()["5f2a9c0e11"].asJsonObject["socialProfile"].asJsonObject
        assertEquals("asha.rao", profile["instaGramUserName"].asString)
        // A hand-entered handle is stored with instaHandleApprovalPending set to 1.
        assertEquals("1", profile["instaHandleApprovalPending"].asString)
    }

    @Test
    fun aHandleSentFromTheUploadScreenIsKeptForApprovalAndTheScreenReturnsOk() {
        val upload = Robolectric.buildActivity(UploadInstagramProfileActivity::class.java).setup().get()
        // The upload screen opens on an EditProfileBinding form, where nameInput takes the handle
        // and titleText sends it.
        val form = awaitValue { shown(upload)?.view?.let { DataBindingUtil.getBinding<EditProfileBinding>(it) } }
        form.nameInput.setText("asha.rao")
        form.titleText.performClick()
        // The screen finishes itself once the handle is stored, so its result code is read only
        // after that.
        awaitValue { upload.isFinishing.takeIf { it } }
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(upload).resultCode)
        val profile = host.backend.users()["5f2a9c0e11"].asJsonObject["socialProfile"].asJsonObject
        assertEquals("asha.rao", profile["instaGramUserName"].asString)
        assertEquals("1", profile["instaHandleApprovalPending"].asString)
    }

    @Test
    fun anEmptyInstagramHandleIsRefused() {
        // With inputEditText left empty the click is refused on the spot, so the toast is read
        // without waiting.
        openOcr().titleTextView.performClick()
        assertEquals("Please enter a valid Instagram handle", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aProfileScreenshotIsReadAndTheConfirmedDetailsAreKeptOnTheUser() {
        // cancelTextView takes the screenshot route and opens the image picker that pickImage
        // answers.
        openOcr().cancelTextView.performClick()
        // picture(null) holds no QR code, so the image is read as a profile screenshot; the handle
        // and follower count checked below come back from that upload.
        pickImage(onboardingActivity!!, picture(null))
        val details = awaitValue { (shown(onboardingActivity!!) as? ConfirmInstagramDetailsFragment)?.view?.let { DataBindingUtil.getBinding<ItemDetailBinding>(it) } }
        assertEquals("asha.rao", details.hintText.text.toString())
        assertEquals("5200", details.valueText.text.toString())
        // subtitleText confirms the details; the flow moves on to the type's video fragment, and
        // only then is the profile read.
        details.subtitleText.performClick()
        awaitValue { shown(onboardingActivity!!) as? CampaignTypeOnboardingVideoFragment }
        val profile = host.backend.users()["5f2a9c0e11"].asJsonObject["socialProfile"].asJsonObject
        assertEquals("asha.rao", profile["instaGramUserName"].asString)
        assertEquals("ocr", profile["insta_source"].asString)
    }

    @Test
    fun aPrivateAccountsQrCardLeadsToThePrivateAccountScreen() {
        // confirmTextView takes the QR card route instead of the screenshot route.
        openOcr().confirmTextView.performClick()
        val qr = awaitValue { (shown(onboardingActivity!!) as? InstagramQRFragment)?.view?.let { DataBindingUtil.getBinding<InstagramUploadBinding>(it) } }
        qr.userPhoneNumberText.performClick()
        // The card's link names a private account, so the flow ends at
        // InstagramPrivateAccountFragment; the backend's last recorded upload holds the handle
        // from the link's path.
        pickImage(onboardingActivity!!, picture("https://www.instagram.com/neha.private?utm_source=qr"))
        awaitValue { (shown(onboardingActivity!!) as? InstagramPrivateAccountFragment)?.view?.let { DataBindingUtil.getBinding<FragmentInstagramPrivateAccountBinding>(it) } }
        assertEquals("neha.private", host.backend.instagramUploads().last().asJsonObject["handle"].asString)
    }

    @Test
    fun aQrCardUploadedFromTheProfileIsConfirmedAndKept() {
        val upload = openProfileQr()
        // Unlike the screenshot route, a QR upload is stored with insta_source qr and the follower
        // count the backend gives for the handle.
        pickImage(upload, picture("https://instagram.com/asha.rao?igshid=x1"))
        val details = awaitValue { (shown(upload) as? ConfirmInstagramDetailsFragment)?.view?.let { DataBindingUtil.getBinding<ItemDetailBinding>(it) } }
        details.subtitleText.performClick()
        // Confirming finishes the profile upload screen with RESULT_OK once the save is done.
        awaitValue { upload.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        val profile = host.backend.users()["5f2a9c0e11"].asJsonObject["socialProfile"].asJsonObject
        assertEquals("qr", profile["insta_source"].asString)
        assertEquals("5200", profile["instaFollowers"].asString)
    }

    @Test
    fun anAccountWithTooFewFollowersIsToldSo() {
        val upload = openProfileQr()
        // This handle's upload comes back with too few followers, so LessFollowersFragment shows
        // the too-few-followers title instead of the approval-pending one.
        pickImage(upload, picture("https://www.instagram.com/kiran.bakes"))
        val notice = awaitValue { (shown(upload) as? LessFollowersFragment)?.view?.let { DataBindingUtil.getBinding<TipCardBinding>(it) } }
        assertEquals(upload.getString(R.string.less_followers_title), notice.primaryText.text.toString())
    }

    @Test
    fun aPictureWithoutAQrCodeIsAskedForAgain() {
        val upload = openProfileQr()
        // On the QR screen a picture without a code is refused: the bottom action bar shows the
        // upload_valid_qr message and the backend records the upload as failed.
        pickImage(upload, picture(null))
        val qr = DataBindingUtil.getBinding<InstagramUploadBinding>(shown(upload)!!.requireView())!!
        awaitValue { qr.bottomActionLayout.takeIf { it.visibility == android.view.View.VISIBLE } }
        assertEquals(upload.getString(R.string.upload_valid_qr), qr.bottomActionText.text.toString())
        assertEquals("failed", host.backend.instagramUploads().last().asJsonObject["record"].asJsonObject["status"].asString)
    }

    @Test
    fun aProfileScreenshotUploadedFromTheProfileShowsTheAccountToConfirm() {
        val upload = Robolectric.buildActivity(UploadInstagramProfileActivity::class.java).setup().get()
        // footerLabelB is the screenshot route, where footerLabelA in openProfileQr is the QR
        // route.
        awaitValue { shown(upload)?.view?.let { DataBindingUtil.getBinding<EditProfileBinding>(it) } }.footerLabelB.performClick()
        pickImage(upload, picture(null))
        val details = awaitValue { (shown(upload) as? ConfirmInstagramDetailsFragment)?.view?.let { DataBindingUtil.getBinding<ItemDetailBinding>(it) } }
        assertEquals("asha.rao", details.hintText.text.toString())
        // badgeText shows the full name read from the screenshot.
        assertEquals("Asha Rao", details.badgeText.text.toString())
        assertEquals("ocr", host.backend.instagramUploads().last().asJsonObject["kind"].asString)
    }

    /** The profile's Instagram upload screen, skipped on to its QR card screen. */
    private fun openProfileQr(): FragmentActivity {
        val upload = Robolectric.buildActivity(UploadInstagramProfileActivity::class.java).setup().get()
        awaitValue { shown(upload)?.view?.let { DataBindingUtil.getBinding<EditProfileBinding>(it) } }.footerLabelA.performClick()
        // Returns with the image picker already asked for, so the caller's next step must be
        // pickImage.
        awaitValue { (shown(upload) as? UploadInstagramQRProfileFragment)?.view?.let { DataBindingUtil.getBinding<InstagramUploadBinding>(it) } }.userPhoneNumberText.performClick()
        return upload
    }

    /** Answers the image picker the screen opened with a picture the user picks from the gallery. */
    private fun pickImage(activity: FragmentActivity, png: ByteArray) {
        // The URI's last segment is the byte count, so pictures of different sizes get different
        // URIs.
        val picked = Uri.parse("content://media/external/images/media/" + png.size)
        // Registering the stream makes the shadow content resolver give these bytes to the screen
        // when it opens the URI.
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        // Answers the newest startActivityForResult request; if the screen has not just opened the
        // picker there is none, and this line throws.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(picked))
    }

    /** A PNG screenshot: the QR card of [link], or without one a plain profile page. */
    private fun picture(link: String?): ByteArray {
        // A 320 by 320 QR matrix whose get(x, y) is true for dark modules; null when there is no
        // link.
        val code = link?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 320, 320) }
        val image = BufferedImage(320, 560, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 320) for (y in 0 until 560) {
            // With a code only the top 320 rows copy the matrix. Without one, a disc of radius 40
            // around (60, 80) is dark, since 40 squared is 1600: (60, 80) gives 0 and is dark,
            // while (100, 80) gives 1600 and stays white.
            val dark = if (code != null) y < 320 && code[x, y] else (x - 60) * (x - 60) + (y - 80) * (y - 80) < 1600
            image.setRGB(x, y, if (dark) 0x202020 else 0xFFFFFF)
        }
        // ImageIO encodes the image as PNG bytes in memory.
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Set by openOcr and read by the tests that start there; JUnit makes a new instance for each
     * test, so in every other test it stays null.
     */
    private var onboardingActivity: FragmentActivity? = null

    /** A registered user who chose Instagram campaigns: onboarding opens at the Instagram step, then its OCR screen. */
    private fun openOcr(): DetailsBinding {
        // The campaignType extra makes onboarding start at the Instagram step instead of the type
        // picker.
        val intent = Intent(RuntimeEnvironment.getApplication(), BasicInfoActivity::class.java).putExtra("campaignType", "instagram")
        val onboarding = Robolectric.buildActivity(BasicInfoActivity::class.java, intent).setup().get()
        onboardingActivity = onboarding
        // subtitleText on that step moves on to OcrFragment.
        DataBindingUtil.getBinding<FragmentInstagramOnboardingBinding>(shown(onboarding)!!.requireView())!!.subtitleText.performClick()
        return awaitValue { (shown(onboarding) as? OcrFragment)?.view?.let { DataBindingUtil.getBinding<DetailsBinding>(it) } }
    }

    /** Picks the review campaign type on the first onboarding screen; the basic info form opens. */
    private fun openBasicInfo(onboarding: FragmentActivity): app.binding.FragmentBasicInfoBinding {
        // Works only when onboarding opened without a campaignType extra, so the first shown
        // fragment is the type picker.
        DataBindingUtil.getBinding<FragmentSelectCampaignTypeBinding>(shown(onboarding)!!.requireView())!!.productView.performClick()
        return awaitValue { (shown(onboarding) as? BasicInfoFragment)?.view?.let { DataBindingUtil.getBinding<app.binding.FragmentBasicInfoBinding>(it) } }
    }

    /**
     * The NavHostFragment in R.id.container marks its current destination as the primary
     * navigation fragment; this is null until a destination is set.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
