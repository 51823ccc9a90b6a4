/*
 * Drives StepDetailActivity, ImageViewerActivity and WebviewActivity under Robolectric for steps
 * the backend seeds, with the user already logged in. Each test opens a step by its stepId extra,
 * acts on the views and checks what the screen shows or starts. It also checks what the backend
 * keeps: proofs filtered by step_id, and step status read from task 3's steps. Reads that depend
 * on loading go through awaitValue, whose lambdas return null through takeIf until the wanted
 * state is reached.
 */
package com.selvilor.mymoney.campaign

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioChoiceBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.awaitValue
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.social_profile.ui.CompleteProfileActivity
import com.selvilor.mymoney.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The step screen against the backend replacement: proofs, completion, the proof viewer, the survey. */
@RunWith(RobolectricTestRunner::class)
class StepDetailTest {
    @get:Rule
    val host = AppHost(loggedIn = true)
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aLinkProofIsKeptAndCompletingTheLastStepShowsTheCompletionPopup() {
        val step = openStep(3128)
        awaitValue { step.findViewById<EditText>(R.id.linkEditText) }.setText("https://www.instagram.com/p/Cx12abc/")
        step.findViewById<View>(R.id.linkDoneTextView).performClick()
        // The done label turns to the update text once the link is saved; waiting for it puts the
        // backend check after the save.
        awaitValue { step.findViewById<TextView>(R.id.linkDoneTextView).takeIf { it.text == step.getString(R.string.all_update) } }
        // single also fails if the link was stored twice.
        assertEquals("https://www.instagram.com/p/Cx12abc/", proofsOf(3128).single().get("url").asString)
        step.findViewById<View>(R.id.stepActionTextView).performClick()
        val popup = host.awaitNextActivity()
        assertEquals(CampaignStatusActivity::class.java.name, popup?.component?.className)
        assertEquals("LAST_STEP_SUBMISSION", popup?.getStringExtra("notif_type"))
        // The completed step's stored status is 2; the rules test below sees 4 while the step has
        // no proof.
        assertEquals(2, stepStatus(3128))
    }

    @Test
    fun aProofOpenedInTheViewerIsDeleted() {
        val step = openStep(3127)
        // For step 3127 the list has three rows: row 0 starts the photo picker (see the photo
        // test) and rows 1 and 2 are the two seeded proofs, so row 1 opens the first proof.
        rowAt(awaitValue { step.findViewById<RecyclerView>(R.id.otherPhotosRecyclerView)?.takeIf { it.adapter?.itemCount == 3 } }, 1).performClick()
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, host.awaitNextActivity()).setup().get()
        // Deletes the viewer's first item, which is the proof opened from row 1.
        awaitValue { viewer.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }.findViewById<View>(R.id.deleteImageView).performClick()
        awaitValue { viewer.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount?.takeIf { it == 1 } }
        // Only the proof with id 2 is left in the backend.
        assertEquals(listOf(2), proofsOf(3127).map { it.get("id").asInt })
        // The viewer sets RESULT_OK after a deletion.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
    }

    @Test
    fun eachVideoRowOfTheViewerPlaysItsOwnVideo() {
        // Two media entries that differ only in their URL, so a row bound to the wrong entry shows
        // up in the map below.
        val videos = listOf("a", "b").map { PersonalCampaignItem.MediaData(null, null, 1, "https://media.example/$it.mp4", null, null) }
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java,
            Intent(app, ImageViewerActivity::class.java).putParcelableArrayListExtra("mediaList", ArrayList(videos))).setup().get()
        val list = viewer.findViewById<RecyclerView>(R.id.recyclerView)
        // Halfway between the two rows, as while the user swipes: both are bound and showing.
        list.scrollBy(list.width / 2, 0)
        // Idling the main looper runs the pending layout and fragment work for both visible rows.
        shadowOf(Looper.getMainLooper()).idle()
        val played = viewer.supportFragmentManager.fragments.filterIsInstance<VideoViewerFragment>().associate { fragment ->
            val row = generateSequence(fragment.requireView().parent as View) { it.parent as? View }.first { it.parent === list }
            list.getChildAdapterPosition(row) to fragment.requireArguments().getString("videoUrl")
        }
        // associate keeps one URL per position, so two fragments on one row leave a map that
        // cannot equal this one.
        assertEquals(mapOf(0 to "https://media.example/a.mp4", 1 to "https://media.example/b.mp4"), played)
    }

    @Test
    fun aSurveyStepOpensItsSurveyInTheWebViewWhichTakesAFileAndReturnsWhenDone() {
        val step = openStep(3126)
        awaitValue { step.findViewById<TextView>(R.id.stepActionTextView).takeIf { it.text == step.getString(R.string.take_survey) } }.performClick()
        val survey = Robolectric.buildActivity(WebviewActivity::class.java, host.awaitNextActivity()).setup().get()
        val web = survey.findViewById<WebView>(R.id.webview)
        // The step's survey URL is loaded into the web view.
        assertEquals("https://survey.example/s/3126", shadowOf(web).lastLoadedUrl)
        // Invoking the chrome client's file chooser must start a GET_CONTENT picker for result.
        shadowOf(web).webChromeClient.onShowFileChooser(web, {}, null)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(survey).nextStartedActivityForResult.intent.action)
        // When a page at this URL finishes loading, the survey activity finishes with RESULT_OK.
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.parenting-portal.example/earn/SurveyCampaign/3126")
        assertTrue(survey.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
    }

    @Test
    fun aPickedPhotoIsStoredAndKeptAsTheStepsProof() {
        // Robolectric's MimeTypeMap starts with no mappings, so jpg is mapped for the picked
        // file's type to resolve.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val photo = File(app.cacheDir, "reel.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val step = openStep(3127)
        rowAt(awaitValue { step.findViewById<RecyclerView>(R.id.otherPhotosRecyclerView)?.takeIf { it.adapter?.itemCount == 3 } }, 0).performClick()
        // Row 0 starts the document picker for result, and the test answers it with the file's
        // URI.
        val picker = shadowOf(step).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(step).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Step 3127 has two seeded proofs, so the stored photo makes three and comes last.
        val kept = awaitValue { proofsOf(3127).takeIf { it.size == 3 } }.last()
        // The stored URL is a file URI whose bytes must equal the picked file's 1, 2, 3.
        assertTrue(File(Uri.parse(kept.get("url").asString).path!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }

    // Rules of the step screen.

    @Test
    fun anInstagramStepTakesOnlyPostLinksAndNeedsOneToComplete() {
        val step = openStep(3128)
        val link = awaitValue { step.findViewById<EditText>(R.id.linkEditText) }
        // Completing with no link is refused before any link is entered.
        step.findViewById<View>(R.id.stepActionTextView).performClick()
        assertEquals("Missing Link Proofs", ShadowToast.getTextOfLatestToast())
        // An Instagram profile link is not a post link.
        link.setText("https://www.instagram.com/asha.rao/")
        step.findViewById<View>(R.id.linkDoneTextView).performClick()
        assertEquals("Not a valid instagram post link", ShadowToast.getTextOfLatestToast())
        // A post path on a host other than Instagram is refused with its own message.
        link.setText("https://example.com/p/Cx12abc")
        step.findViewById<View>(R.id.linkDoneTextView).performClick()
        assertEquals("Please enter a valid instagram link", ShadowToast.getTextOfLatestToast())
        assertTrue(proofsOf(3128).isEmpty())
        // None of the refused links is stored, and the step keeps status 4.
        assertEquals(4, stepStatus(3128))
    }

    @Test
    fun aDeadlineWithinTwoDaysCountsDownAndALaterOneShowsDays() {
        val soon = openStep(3128)
        val left = awaitValue { soon.findViewById<TextView>(R.id.submissionTimeLeftTextView).text.toString().takeIf { it.isNotEmpty() } }
        // Under two days the text counts down to the second: 35 hrs 59 mins and any seconds means
        // the step's deadline is just under 36 hours away when the screen opens.
        assertTrue(left, left.matches(Regex(" 35 hrs 59 mins \\d+ secs")))
        val later = openStep(3127)
        // The later deadline of step 3127 shows whole days only, with the same leading space.
        assertEquals(" 4 days", awaitValue { later.findViewById<TextView>(R.id.submissionTimeLeftTextView).text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun anInstagramStepsPromptsLeadToTheInstagramSheetAndOnToTheProfileWizard() {
        val step = openStep(3128)
        // The three prompts are tapped in the order they lead; each tap waits for its prompt to
        // show.
        step.tapCoachmark("Read all the instructions carefully to understand the campaign requirements")
        step.tapCoachmark("Create an Instagram post and submit your post link here")
        step.tapCoachmark("Click on Complete Step after adding your link and get one step closer to earning Rs.200!")
        // Her profile has no Instagram account yet: the step offers to connect one.
        val sheet = awaitValue { step.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("Instagram")?.view }
        val choice = DataBindingUtil.getBinding<RadioChoiceBinding>(sheet)!!
        choice.radioBtn1.performClick()
        // After the first option is chosen, tapping the card title must open
        // CompleteProfileActivity.
        choice.cardTitle.performClick()
        assertEquals(CompleteProfileActivity::class.java.name, host.awaitNextActivity()?.component?.className)
    }

    private fun openStep(id: Int): StepDetailActivity {
        // stepId is the only extra the step screen is given.
        val intent = Intent(app, StepDetailActivity::class.java).putExtra("stepId", id)
        return Robolectric.buildActivity(StepDetailActivity::class.java, intent).setup().get()
    }

    private fun proofsOf(stepId: Int) =
        host.backend.proofs().entrySet().map { it.value.asJsonObject }.filter { it.get("step_id").asInt == stepId }

    private fun stepStatus(stepId: Int) =
        host.backend.tasks().getAsJsonObject("3").getAsJsonArray("steps").map { it.asJsonObject }
            .single { it.get("id").asInt == stepId }.get("status").asInt

    /** Scrolls the list to the row, as a user would, and gives its view. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        // Scrolling first lets the list create the holder; awaitValue then returns the row once it
        // is bound.
        list.scrollToPosition(position)
        return awaitValue { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

}
