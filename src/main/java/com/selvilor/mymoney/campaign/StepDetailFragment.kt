package com.selvilor.mymoney.campaign

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FormBinding
import databinding.HeaderBinding
import databinding.ItemLinksBinding
import app.binding.LabeledTextsBinding
import app.binding.MultiSectionBinding
import app.binding.ProfileBinding2
import databinding.SectionBinding
import app.binding.TwoTextBinding
import logging.Logger
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import javax.inject.Inject

@AndroidEntryPoint
class StepDetailFragment : BaseDataBindingFragment(),
    ActivityCompat.OnRequestPermissionsResultCallback {

    companion object

    private var productUnavailableDialog: ProductUnavailableDialogFragment? = null
    private var purchaseProductDialog: PurchaseProductDialogFragment? = null
    private var sectionBinding: SectionBinding? = null
    private var isSubmitting = false
    private var binding: ProfileBinding2? = null
    private var countDownTimer: CountDownTimer? = null
    private var binding3: LabeledTextsBinding? = null
    private var binding2: MultiSectionBinding? = null
    private var hintShown = false

    @Inject
    lateinit var clipboardManager: ClipboardManager

    private var uploadedProof: UploadedProof? = null
    private var step: PersonalCampaignItem.Step? = null
    private var primaryAdapter: ProofMediaAdapter? = null
    private var mediaAdapter: ProofMediaAdapter? = null
    private var bindingHolder: ProofAdapter2? = null
    private var photoWidgetBinding: FormBinding? = null
    private var bodyBinding: TwoTextBinding? = null
    private var headerBinding: HeaderBinding? = null
    private var completeStepDialog: CompleteStepDialogFragment? = null
    private var submissionReminderDialog: SubmissionReminderDialogFragment? = null

    private val maxProofs = 1

    private val pendingProofs = mutableListOf<UploadedProof.Proof>()
    private val proofs = mutableListOf<UploadedProof.Proof>()
    private val captionProofs = mutableListOf<UploadedProof.Proof>()

    private val proofListObserver: StepDetailViewModel by viewModels()

    private val coachmarkViewModel: CoachmarkSharedViewModel by viewModels()

    private val permissionRequestCode = 101
    private var pendingLink = ""

    private var captionMap: HashMap<String, Boolean> = HashMap()

    private val mediaClickListener: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit =
        { view, position, mediaDataList ->
            if (view.id == R.id.downloadImage) {
                step?.campaignId?.let {
                    trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_DownloadImage")
                }
                // The url is kept in pendingLink before downloadImage runs. The `!!` throws if the
                // tapped item has no url.
                pendingLink = mediaDataList[position].url!!
                downloadImage(mediaDataList[position].url!!)
            } else {
                step?.campaignId?.let {
                    trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_SampleImage")
                }
                val intent = Intent(context, ImageViewerActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "mediaList",
                    mediaDataList as ArrayList<PersonalCampaignItem.MediaData>
                )
                intent.putExtra("currentPosition", position)
                startActivity(intent)
            }
        }

    private val mediaClickListener2: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit =
        { view, position, mediaDataList ->
            if (view.id == R.id.downloadImageView) {
                pendingLink = mediaDataList[position].url!!
                downloadImage(mediaDataList[position].url!!)
            } else if (view.id == R.id.copyCaptionTextView) {
                val hashTags = step?.hashTags?.instructions?.joinToString(" ")
                val tags = step?.tags?.instructions?.joinToString(" ")
                // A blank tags or hashtags list becomes an empty string, so the caption can start
                // or end with a space. With no tags and hashtags "#a #b", the caption is " #a #b".
                val hashTagsText = if (hashTags.isNullOrBlank()) "" else hashTags
                val tagsText = if (tags.isNullOrBlank()) "" else tags
                relayStatus("caption", "$tagsText $hashTagsText")
            } else {
                val mediaType = mediaDataList[position].mediaType
                if (mediaType != null && mediaType == maxProofs) {
                    val intent = Intent(activity, VideoPlayerActivity::class.java)
                    intent.putExtra("url", mediaDataList[position].url)
                    startActivity(intent)
                }
            }
        }

    /**
     * Only an entry of type 10 opens the file picker. Any other type, including a null type,
     * either deletes the entry or opens the viewer.
     */
    private val onProofPhotoClick: (View, Int, List<UploadedProof.Proof>) -> Unit =
        { view, position, mediaData ->
            val type = mediaData[position].type
            if (type == null || type != 10) {
                if (view.id == R.id.deleteImageView) {
                    deleteProof(mediaData[position])
                } else if (view.id == R.id.rootView) {
                    step?.campaignId?.let {
                        trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_SubmittedImage")
                    }
                    val intent = Intent(context, ImageViewerActivity::class.java)
                    // Type 10 entries are left out of the viewer list
                    intent.putParcelableArrayListExtra(
                        "proofMediaList",
                        mediaData.filterTo(ArrayList()) { it.type != 10 }
                    )
                    // The viewer list drops type 10 entries, so a leading one shifts every index
                    // by one. For [type 10, A, B], tapping B at position 2 opens the viewer at
                    // index 1.
                    if (mediaData[0].type != 10) {
                        intent.putExtra("currentPosition", position)
                    } else {
                        intent.putExtra("currentPosition", position - 1)
                    }
                    intent.putExtra("proofType", "non_rejected")
                    intent.putExtra("stepId", step?.id)
                    intent.putExtra("campaignId", step?.campaignId)
                    intent.putExtra("stepStatus", step?.status)
                    // Edits made in the viewer come back through handleProofViewerResult.
                    proofPickerLauncher.launch(intent)
                }
            } else {
                openFilePicker()
            }
        }

    private val rejectedProofClickListener: (View, Int, List<UploadedProof.Proof>) -> Unit =
        { view, position, mediaData ->
            if (view.id == R.id.deleteImageView) {
                deleteProof(mediaData[position])
            } else {
                step?.campaignId?.let {
                    trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_SubmittedImage")
                }
                val intent = Intent(context, ImageViewerActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "proofMediaList",
                    proofs as ArrayList<UploadedProof.Proof>
                )
                intent.putExtra("currentPosition", position)
                intent.putExtra("proofType", "rejected")
                intent.putExtra("stepId", step?.id)
                intent.putExtra("campaignId", step?.campaignId)
                intent.putExtra("stepStatus", step?.status)
                proofPickerLauncher.launch(intent)
            }
        }

    /**
     * AndroidX requires result launchers to be registered before the fragment reaches STARTED,
     * which is why both are created in property initializers.
     */
    private var proofPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleProofViewerResult(result)
        }

    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    private fun trackSectionClick(campaignId: Int, stepId: Int?, deliverableType: Int?, position: String) {
        try {
            val attributes = HashMap<String, Any>()
            attributes["CampaignID"] = campaignId
            // A null stepId or deliverableType throws here. The catch then swallows it, so the
            // event is not sent.
            attributes["StepID"] = stepId!!
            attributes["DeliverableType"] = deliverableType!!
            attributes["FieldOrder"] = position
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_SD_Click_Section", attributes)
        } catch (e: Exception) {
            // Tracking failures are only logged and never reach the caller.
            Logger.d(e)
        }
    }

    private fun showScreenshotCoachmark()
    {
        // With no photo widget, this coachmark is skipped and nothing chains to showNextCoachmark.
        if (photoWidgetBinding != null) {
            try {
                MaterialTapTargetPrompt.Builder(this)
                    .Z(photoWidgetBinding?.root)
                    .S("")
                    .P(ContextCompat.getColor(requireBinding().tagsLayout.context, R.color.coachmarkBg))
                    .X(ContextCompat.getColor(requireBinding().tagsLayout.context, R.color.white))
                    .Q(true)
                    .R(true)
                    .T(uk.b_2())
                    .U(vk.b_2())
                    .W("Take a screenshot of your order confirmation screen like the reference image provided and upload it here.")
                    .V { _, state ->
                        // 3: focal target pressed, 6: prompt dismissed
                        if (state == 3 || state == 6) {
                            // Pressing the target or dismissing the prompt both move on to the
                            // next coachmark.
                            showNextCoachmark()
                        }
                    }
                    .a0()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    private fun replaceWithStepDetail(stepId: Int) {
        // When the fragment is not attached, transaction is null and every later step is skipped.
        val transaction = activity?.supportFragmentManager?.q()

        val stepDetailFragment = StepDetailFragment()
        val args = Bundle()
        // The new instance receives the step id under the "STEP_ID" key.
        args.putInt("STEP_ID", stepId)
        stepDetailFragment.arguments = args

        transaction?.b(R.id.fragmentContainer, stepDetailFragment)
        transaction?.j()
    }

    private fun onBackPressedClick(it: View) {
        activity?.onBackPressed()
    }

    private fun showVideoCoachmark() {
        // With no video section, the step coachmark is still marked as shown, so it does not stay
        // pending.
        if (binding2 == null) {
            coachmarkViewModel.updateCoachmarkFlag("coach_mfmm_step", true)
        } else {
            try {
                MaterialTapTargetPrompt.Builder(this)
                    .Z(binding2?.root)
                    .S("")
                    .P(ContextCompat.getColor(requireBinding().tagsLayout.context, R.color.coachmarkBg))
                    .X(ContextCompat.getColor(requireBinding().tagsLayout.context, R.color.white))
                    .Q(true)
                    .R(true)
                    .T(uk.b_2())
                    .U(vk.b_2())
                    .W("This video will help you get started!")
                    .V { _, state ->
                        // 3: focal target pressed, 6: prompt dismissed
                        if (state == 3 || state == 6) {
                            // The flag is set only once the prompt is pressed or dismissed. If the
                            // prompt throws, the flag stays unset.
                            coachmarkViewModel.updateCoachmarkFlag("coach_mfmm_step", true)
                        }
                    }
                    .a0()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    private fun onScrollDownClick(view: View) {
        step?.campaignId?.let {
            trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_Down")
        }
        // Posting defers the scroll until queued layout work has run, so it reaches the real
        // bottom of the content.
        requireBinding().scrollView.post {
            // 130 == View.FOCUS_DOWN
            requireBinding().scrollView.v(130)
        }
    }

    private fun addLinkView() {
        // attachToRoot is false because the row is added explicitly below. Passing rowLayout still
        // gives the row its layout params.
        val newLinkItem = DataBindingUtil.inflate<ItemLinksBinding>(
            layoutInflater,
            R.layout.item_links,
            bodyBinding!!.rowLayout,
            false
        )

        newLinkItem.titleTextView.setOnClickListener {
            // Tapping a link replaces whatever is in linkUrl with that link's title.
            binding!!.linkUrl.text?.clear()
            binding!!.linkUrl.text?.insert(0, newLinkItem.titleTextView.text)
        }

        bodyBinding!!.rowLayout.addView(newLinkItem.root)

        // childCount includes every child of rowLayout, not only link rows. firstText is hidden
        // once the fifth child is added and stays hidden after that.
        if (bodyBinding!!.rowLayout.childCount >= 5) {
            bodyBinding!!.firstText.visibility = View.GONE
        }
    }
}
