package com.selvilor.mymoney.basicinfo.ui

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.binding.CampaignCardBinding3
import app.binding.DetailsBinding
import app.binding.TipCardBinding
import com.selvilor.mymoney.instagram.ui.OcrFragment
import com.selvilor.mymoney.instagram.ui.UploadInstagramProfileActivity
import app.binding.EditProfileBinding
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.binding.CampaignCardBinding4
import app.binding.ItemStatusBinding
import app.binding.TabViewPagerBinding
import app.binding.VideoPostBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import com.selvilor.mymoney.onboardingTour.TutorialFragment
import com.selvilor.mymoney.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The onboarding jobs after login: the tour, the campaign type, basic info and the type's video. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val host = AppHost()

    @Before
    fun start() {
        host.start()
        host.logIn()
        // The splash screen fetches the config (tour pages, videos) that these screens read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        host.awaitNextActivity()
        // The splash screen finished itself on routing; it is gone, as on a device.
        splash.destroy()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun theTourShowsTheConfigsPagesAndGoesOnToBasicInfo() {
        val tour = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        DataBindingUtil.getBinding<ItemStatusBinding>(shown(tour)!!.requireView())!!.titleTextView.performClick()
        val pages = host.awaitValue { (shown(tour) as? TutorialFragment)?.let { DataBindingUtil.getBinding<TabViewPagerBinding>(it.requireView()) }?.viewPager?.adapter }
        assertEquals(3, pages.itemCount)
        DataBindingUtil.getBinding<TabViewPagerBinding>(shown(tour)!!.requireView())!!.titleTextView.performClick()
        assertEquals(BasicInfoActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun basicInfoIsSavedOnTheUser() {
        val form = openBasicInfo(Robolectric.buildActivity(BasicInfoActivity::class.java).setup().get())
        form.lastNameEdt.setText("Meera")
        form.firstNameEdt.setText("Iyer")
        form.locationEdt.setText("meera@example.com")
        form.locationLabel.text = "Pune"
        form.genderSpinner.setSelection(0)
        form.getHelpTextView.performClick()
        val user = host.awaitValue { host.backend.users()["5f2a9c0e11"].asJsonObject.takeIf { it["firstName"].asString == "Meera" } }
        assertEquals("Iyer", user["lastName"].asString)
        assertEquals("meera@example.com", user["email"].asString)
    }

    @Test
    fun theReviewTypeShowsItsVideoThenGoesHome() {
        val onboarding = Robolectric.buildActivity(BasicInfoActivity::class.java).setup().get()
        val form = openBasicInfo(onboarding)
        host.awaitValue { form.lastNameEdt.text.toString().ifEmpty { null } }
        form.locationLabel.text = "Pune"
        form.getHelpTextView.performClick()
        val video = host.awaitValue { (shown(onboarding) as? CampaignTypeOnboardingVideoFragment)?.view?.let { DataBindingUtil.getBinding<VideoPostBinding>(it) } }
        host.awaitValue { video.titleTextView.text.toString().ifEmpty { null } }
        assertEquals(onboarding.getString(R.string.watch_how_review_campaigns_works), video.titleTextView.text.toString())
        video.getStartedTextView.performClick()
        assertEquals(HomeActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    @Test
    fun aFormWithoutFirstNameIsRefused() {
        val form = openBasicInfo(Robolectric.buildActivity(BasicInfoActivity::class.java).setup().get())
        host.awaitValue { form.lastNameEdt.text.toString().ifEmpty { null } }
        form.lastNameEdt.setText("")
        form.getHelpTextView.performClick()
        assertEquals("Enter first name", ShadowToast.getTextOfLatestToast())
        assertEquals("Asha", host.backend.users()["5f2a9c0e11"].asJsonObject["firstName"].asString)
    }

    @Test
    fun anInstagramHandleEnteredByHandWaitsForApproval() {
        val ocr = openOcr()
        ocr.inputEditText.setText("asha.rao")
        ocr.titleTextView.performClick()
        val notice = host.awaitValue {
            ShadowToast.getTextOfLatestToast()?.let { throw AssertionError("Refused: $it") }
            (shown(onboardingActivity!!) as? LessFollowersFragment)?.view?.let { DataBindingUtil.getBinding<TipCardBinding>(it) }
        }
        assertEquals(onboardingActivity!!.getString(R.string.instagram_approval_pending_title), notice.primaryText.text.toString())
        val profile = host.backend.users()["5f2a9c0e11"].asJsonObject["socialProfile"].asJsonObject
        assertEquals("asha.rao", profile["instaGramUserName"].asString)
        assertEquals("1", profile["instaHandleApprovalPending"].asString)
    }

    @Test
    fun aHandleSentFromTheUploadScreenIsKeptForApprovalAndTheScreenReturnsOk() {
        val upload = Robolectric.buildActivity(UploadInstagramProfileActivity::class.java).setup().get()
        val form = host.awaitValue { shown(upload)?.view?.let { DataBindingUtil.getBinding<EditProfileBinding>(it) } }
        form.nameInput.setText("asha.rao")
        form.titleText.performClick()
        host.awaitValue { upload.isFinishing.takeIf { it } }
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(upload).resultCode)
        val profile = host.backend.users()["5f2a9c0e11"].asJsonObject["socialProfile"].asJsonObject
        assertEquals("asha.rao", profile["instaGramUserName"].asString)
        assertEquals("1", profile["instaHandleApprovalPending"].asString)
    }

    @Test
    fun anEmptyInstagramHandleIsRefused() {
        openOcr().titleTextView.performClick()
        assertEquals("Please enter a valid Instagram handle", ShadowToast.getTextOfLatestToast())
    }

    private var onboardingActivity: FragmentActivity? = null

    /** A registered user who chose Instagram campaigns: onboarding opens at the Instagram step, then its OCR screen. */
    private fun openOcr(): DetailsBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), BasicInfoActivity::class.java).putExtra("campaignType", "instagram")
        val onboarding = Robolectric.buildActivity(BasicInfoActivity::class.java, intent).setup().get()
        onboardingActivity = onboarding
        DataBindingUtil.getBinding<CampaignCardBinding3>(shown(onboarding)!!.requireView())!!.subtitleText.performClick()
        return host.awaitValue { (shown(onboarding) as? OcrFragment)?.view?.let { DataBindingUtil.getBinding<DetailsBinding>(it) } }
    }

    /** Picks the review campaign type on the first onboarding screen; the basic info form opens. */
    private fun openBasicInfo(onboarding: FragmentActivity): app.binding.BasicInfoBinding2 {
        DataBindingUtil.getBinding<CampaignCardBinding4>(shown(onboarding)!!.requireView())!!.productView.performClick()
        return host.awaitValue { (shown(onboarding) as? BasicInfoFragment)?.view?.let { DataBindingUtil.getBinding<app.binding.BasicInfoBinding2>(it) } }
    }

    private fun shown(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
