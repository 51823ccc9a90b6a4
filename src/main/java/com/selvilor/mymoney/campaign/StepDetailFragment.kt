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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvilor.mymoney.util.DateUtil
import com.selvilor.mymoney.util.TagLayoutUtil
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.R
import com.selvilor.mymoney.util.Constants
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FormBinding
import app.binding.LabeledTextsBinding
import app.binding.MultiSectionBinding
import app.binding.StepDetailBinding
import app.binding.TwoTextBinding
import logging.Logger
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import javax.inject.Inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import app.data.Resource
import app.data.Resource.Status
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.campaign.UploadedProof.Proof
import com.selvilor.mymoney.common.GetHelpDialogFragment
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem.Step
import java.util.regex.Pattern
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import app.binding.HtmlWidgetUgcBinding
import app.binding.SearchBarBinding
import java.util.Date
import java.util.HashMap
import kotlin.UninitializedPropertyAccessException
import android.app.Activity
import android.content.ClipData
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.binding.ItemHeaderBinding
import app.binding.ReferEarnBaseBinding
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem.MediaData
import event.Event
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.MotionEvent
import util.ColoredBulletSpan
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ItemFaqBinding
import app.navigation2.SpacingDecoration
import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import app.binding.AbstractTextImageBinding
import app.binding.HeaderTextBinding
import app.binding.ImageTextBinding
import com.selvilor.mymoney.webview.WebviewActivity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

// Fragment responsible for loading step details, managing proofs, handling uploads,
// countdown state, and submission actions for a single campaign step.
@AndroidEntryPoint
class StepDetailFragment : Hilt_StepDetailFragment(), ActivityCompat.OnRequestPermissionsResultCallback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Most recent ProductUnavailableDialogFragment built by showProductUnavailableDialog; each
     * call replaces it with a new instance.
     */
    private var productUnavailableDialog: ProductUnavailableDialogFragment? = null

    /**
     * Most recent PurchaseProductDialogFragment, built when handleCompletionDialogs finds a
     * buy-now step whose link has not been opened yet.
     */
    private var purchaseProductDialog: PurchaseProductDialogFragment? = null

    private var sectionBinding: MultiSectionBinding? = null

    /**
     * Set to true by the "later" answers of the completion, purchase and reminder dialogs just
     * before the back press. While it is true, handleCompletionDialogs raises no dialog, so a
     * reload that arrives while leaving does not reopen one. onCreateView resets it to false for
     * each new view.
     */
    private var isSubmitting = false

    /**
     * Throws NullPointerException whenever _binding is null.
     */
    private val binding: StepDetailBinding
        get() = _binding!!

    /**
     * Timer created by startCountdown when less than two days remain before the submission date;
     * it cancels itself once getTimeRemaining returns blank, and onDestroy also cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    // ── Views ─────────────────────────────────────────────────────────────────
    private var binding3: FormBinding ?= null

    /**
     * Product purchase widget from addProductPurchaseWidget. showVideoCoachmark points at its
     * root, or sets the coachmark flag at once when it is null, and showCloseCta toggles its
     * labelTextView. The successful-load paths do not reset it.
     */
    private var binding2: TwoTextBinding? = null

    /**
     * Lets addContentWidget auto-open only the first unread content section it builds. After that,
     * unread sections other than product_purchase_link start collapsed and count as unread in
     * captionMap. It is only ever set to true within this fragment instance.
     */
    private var hintShown = false

    /**
     * Injected by Hilt; copyToClipboard writes the ClipData of every copy action to it.
     */
    @Inject
    lateinit var clipboardManager: ClipboardManager

    /**
     * Latest UploadedProof from a proof fetch, written only by the two-argument
     * onProofsStateChanged. getProofsByType and getUnfilteredProofs read its proofs list, so
     * validation, caption updates, the navigation prompts and handleCompletionDialogs all work
     * from the last fetched proofs, not from the sorted adapter lists.
     */
    private var uploadedProof: UploadedProof? = null

    // The currently displayed step.
    private var step: PersonalCampaignItem.Step? = null

    /**
     * Adapter for pendingProofs in the upload widget's firstList. updateProofs and
     * addUploadPlaceholder fill that list and then call notifyDataSetChanged.
     */
    private var primaryAdapter: ProofMediaAdapter? = null

    /**
     * Adapter for captionProofs, the media proofs with proofStatus 3, in the upload widget's
     * secondList.
     */
    private var mediaAdapter: ProofMediaAdapter? = null

    /**
     * Adapter for proofs, the rejected media proofs (proofStatus 2), in the upload widget's
     * vertical thirdList.
     */
    private var rejectedProofAdapter: RejectedProofAdapter? = null

    /**
     * Upload widget binding; null means it has not been built for the current render.
     * setupPhotoWidget inflates it only while it is null, and both successful step loads set it
     * back to null after emptying stepsContainer, so the next render builds a fresh one.
     */
    private var photoWidgetBinding: MultiSectionBinding ?= null

    /**
     * Link widget binding, also reached through linkWidgetBinding. addProofView and addLinkView
     * dereference it with !!, so link rows can be added only after addLinkWidget has run for the
     * current render.
     */
    private var bodyBinding : LabeledTextsBinding ?= null

    private var headerBinding: ItemHeaderBinding? = null

    /**
     * Completion dialog last shown by showCompleteStepDialog; handleCompletionDialogs checks
     * isVisible on it so a second copy is not stacked on top.
     */
    private var completeStepDialog: CompleteStepDialogFragment? = null

    /**
     * Reminder dialog from showSubmissionReminderDialog; while it is visible on step 3128,
     * handleCompletionDialogs shows nothing.
     */
    private var submissionReminderDialog: SubmissionReminderDialogFragment? = null

    /**
     * Read only as the mediaType value that mediaClickListener2 opens in the video player.
     */
    private val maxProofs = 1

    /**
     * Upload grid entries: media proofs whose proofStatus is neither 2 nor 3, plus the blank entry
     * addUploadPlaceholder appends. refreshSections clears the list before each rebuild and adds
     * that entry before updateProofs adds fetched proofs, so the blank entry comes first.
     */
    private val pendingProofs = mutableListOf<UploadedProof.Proof>()

    /**
     * Rejected media proofs (proofStatus 2) after updateProofs. The one-argument
     * onProofsStateChanged instead replaces it with the whole fetched list for deliverable type 1,
     * where it then holds the link proofs that createProofViews turns into rows.
     */
    private var proofs = mutableListOf<UploadedProof.Proof>()

    /**
     * Media proofs with proofStatus 3, shown by mediaAdapter; a non-empty list makes updateProofs
     * show the upload widget's sectionTitle and titleText.
     */
    private val captionProofs = mutableListOf<UploadedProof.Proof>()

    /**
     * Lazily created list set up in init; loadStep clears it, so init must run first or the
     * lateinit access throws.
     */
    private lateinit var proofListObserver: Lazy<MutableList<UploadedProof.Proof>>

    /**
     * Lazy handle to the activity-scoped CoachmarkSharedViewModel, created in init. It holds the
     * coach_mfmm_step and coach_product_purchase_step flags that bindStep observes and the prompt
     * chains set.
     */
    private lateinit var coachmarkViewModel: Lazy<CoachmarkSharedViewModel>

    /**
     * Request code for the storage permission asked for by openWithStoragePermission;
     * onRequestPermissionsResult ignores any other code.
     */
    private val permissionRequestCode = 101

    /**
     * URL of the last download asked for, kept so onRequestPermissionsResult can retry it once the
     * permission is granted.
     */
    private var pendingLink = ""

    /**
     * Maps each content section key to its read state. addContentWidget and onHtmlToggleClicked
     * fill it, and areAllLinksChecked needs every value to be true before a step can be completed.
     * Keys are never removed, so sections from an earlier render stay counted.
     */
    private var captionMap: HashMap<String, Boolean> = HashMap()

    /**
     * Click handler for the reference grids built by addPhotoWidget. The download button saves the
     * item; any other view opens ImageViewerActivity on the whole list at the tapped position.
     * Both paths first log an analytics event when the step has a campaign id.
     */
    private val mediaClickListener: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit =
        { view, position, mediaDataList ->
            if (view.id == R.id.downloadImage) {
                step?.campaignId?.let {
                    trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_DownloadImage")
                }
                // pendingLink is set before the permission check so that, if the permission has to
                // be requested, the retry downloads the same URL; a null mediaUrl throws here.
                pendingLink = mediaDataList[position].mediaUrl!!
                openWithStoragePermission(mediaDataList[position].mediaUrl!!)
            } else {
                step?.campaignId?.let {
                    trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_SampleImage")
                }
                val intent = Intent(context, ImageViewerActivity::class.java)
                // putParcelableArrayListExtra needs an ArrayList, so the list handed over by the
                // adapter must be one; the cast throws for any other List.
                intent.putParcelableArrayListExtra(
                    "mediaList",
                    mediaDataList as ArrayList<PersonalCampaignItem.MediaData>
                )
                intent.putExtra("currentPosition", position)
                startActivity(intent)
            }
        }

    /**
     * Click handler for the media caption widget's PhotoPreviewAdapter: download the item, copy
     * the tags and hashtags, or play a video.
     */
    private val mediaClickListener2: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit =
        { view, position, mediaDataList ->
            if (view.id == R.id.downloadImageView) {
                pendingLink = mediaDataList[position].mediaUrl!!
                openWithStoragePermission(mediaDataList[position].mediaUrl!!)
            } else if (view.id == R.id.copyCaptionTextView) {
                // Tags come first and hashtags second, each list joined with spaces: tags [@a, @b]
                // and hashtags [#x] copy "@a @b #x". With both missing, the copied text is a
                // single space.
                val hashTags = step?.hashTags?.instructions?.joinToString(" ")
                val tags = step?.tags?.instructions?.joinToString(" ")
                val hashTagsText = if (hashTags.isNullOrBlank()) "" else hashTags
                val tagsText = if (tags.isNullOrBlank()) "" else tags
                copyToClipboard("caption", "$tagsText $hashTagsText")
            } else {
                val mediaType = mediaDataList[position].mediaType
                // Only items whose mediaType equals maxProofs (1) open in VideoPlayerActivity; a
                // tap on any other item does nothing here.
                if (mediaType != null && mediaType == maxProofs) {
                    val intent = Intent(activity, VideoPlayerActivity::class.java)
                    intent.putExtra("url", mediaDataList[position].mediaUrl)
                    startActivity(intent)
                }
            }
        }

    /**
     * Click handler for both ProofMediaAdapter grids. Entries with urlType 10 open the file
     * picker. For other entries the delete button deletes the proof, and a tap on the row opens
     * the viewer, whose result onUploadResult handles.
     */
    private val onProofPhotoClick: (View, Int, List<UploadedProof.Proof>) -> Unit =
        { view, position, mediaData ->
            val type = mediaData[position].urlType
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
                        mediaData.filterTo(ArrayList()) { it.urlType != 10 }
                    )
                    // The viewer list leaves out urlType 10 entries, so when the first entry is
                    // one, the index moves down by one: with [type 10, A, B] and B tapped at 2,
                    // the viewer opens at 1. Only the first entry is checked.
                    if (mediaData[0].urlType != 10) {
                        intent.putExtra("currentPosition", position)
                    } else {
                        intent.putExtra("currentPosition", position - 1)
                    }
                    intent.putExtra("proofType", "non_rejected")
                    intent.putExtra("stepId", step?.id)
                    intent.putExtra("campaignId", step?.campaignId)
                    intent.putExtra("stepStatus", step?.status)
                    // Launched through proofPickerLauncher, so a RESULT_OK from the viewer
                    // refetches the proofs in onUploadResult.
                    proofPickerLauncher.launch(intent)
                }
            } else {
                openFilePicker()
            }
        }

    /**
     * Click handler for RejectedProofAdapter: delete, or open the viewer marked "rejected". The
     * viewer gets the fragment's proofs list rather than mediaData, together with the tapped
     * position.
     */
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
     * Registered in the property initializer because the Activity Result API needs registration
     * before the fragment is created; results go to onUploadResult.
     */
    private var proofPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onUploadResult(this, result)
        }

    /**
     * Also registered at construction; its results go to onSubmitResult, which refetches the step
     * on RESULT_OK.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSubmitResult(this, result)
        }

    /**
     * Sends CTA_SD_Click_Section with FieldOrder set to the section title. As in
     * trackAnalyticsEvent, a null stepId or deliverableType throws inside the try and the event is
     * dropped.
     */
    private fun trackSectionClick(campaignId: Int, stepId: Int?, deliverableType: Int?, position: String) {
        try {
            val attributes = HashMap<String, Any>()
            attributes["CampaignID"] = campaignId
            attributes["StepID"] = stepId!!
            attributes["DeliverableType"] = deliverableType!!
            attributes["FieldOrder"] = position
            (activity as BaseActivity).analyticsManager.trackEventWithParams("CTA_SD_Click_Section", attributes)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * Third prompt of the purchase chain. It highlights the upload widget and, when pressed or
     * dismissed, moves on to showCompleteStepCoachmark. If the upload widget was not built,
     * nothing is shown and the chain stops here.
     */
    private fun showScreenshotCoachmark()
    {
        if (photoWidgetBinding != null) {
            try {
                MaterialTapTargetPrompt.Builder(this)
                    .setTarget(photoWidgetBinding?.root)
                    .setPrimaryText("")
                    .setBackgroundColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.coachmarkBg))
                    .setPrimaryTextColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.white))
                    .setAutoDismiss(true)
                    .setAutoFinish(true)
                    .setPromptBackground(RectanglePromptBackground())
                    .setPromptFocal(RectanglePromptFocal())
                    .setSecondaryText("Take a screenshot of your order confirmation screen like the reference image provided and upload it here.")
                    .setPromptStateChangeListener { _, state ->
                        // 3: focal target pressed, 6: prompt dismissed
                        if (state == 3 || state == 6) {
                            showCompleteStepCoachmark()
                        }
                    }
                    .show()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /**
     * Opens another step by putting a fresh StepDetailFragment with that STEP_ID into
     * fragmentContainer. The transaction is not added to the back stack. The new fragment shares
     * the activity-scoped view model and overwrites its stepIndex in onCreateView.
     */
    private fun replaceWithStepDetail(stepId: Int) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()

        val stepDetailFragment = StepDetailFragment()
        val args = Bundle()
        args.putInt("STEP_ID", stepId)
        stepDetailFragment.arguments = args

        transaction?.replace(R.id.fragmentContainer, stepDetailFragment)
        transaction?.commit()
    }

    private fun onBackPressedClick(it: View) {
        activity?.onBackPressed()
    }

    /**
     * Last prompt of the step 3128 chain. Without a purchase widget it sets coach_mfmm_step to
     * true at once; otherwise it highlights that widget and sets the flag when the prompt is
     * pressed or dismissed. A true flag makes the bindStep observer run the Instagram status check
     * instead of the prompts.
     */
    private fun showVideoCoachmark() {
        if (binding2 == null) {
            coachmarkViewModel.value.updateCoachmarkFlag("coach_mfmm_step", true)
        } else {
            try {
                MaterialTapTargetPrompt.Builder(this)
                    .setTarget(binding2?.root)
                    .setPrimaryText("")
                    .setBackgroundColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.coachmarkBg))
                    .setPrimaryTextColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.white))
                    .setAutoDismiss(true)
                    .setAutoFinish(true)
                    .setPromptBackground(RectanglePromptBackground())
                    .setPromptFocal(RectanglePromptFocal())
                    .setSecondaryText("This video will help you get started!")
                    .setPromptStateChangeListener { _, state ->
                        // 3: focal target pressed, 6: prompt dismissed
                        if (state == 3 || state == 6) {
                            coachmarkViewModel.value.updateCoachmarkFlag("coach_mfmm_step", true)
                        }
                    }
                    .show()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /**
     * Logs CTA_SD_Down, then scrolls to the bottom inside post, so the scroll runs after pending
     * layout work, when the content height is final.
     */
    private fun onScrollDownClick(view: View) {
        step?.campaignId?.let {
            trackAnalyticsEvent(it, step?.id, step?.deliverableType, "CTA_SD_Down")
        }
        binding.scrollView.post {
            // 130 == View.FOCUS_DOWN
            binding.scrollView.fullScroll(130)
        }
    }

    /**
     * Adds one empty link row to the link widget. The row has no tag, so submitting it creates a
     * new proof instead of updating one.
     */
    private fun addLinkView() {
        val newLinkItem = DataBindingUtil.inflate<SearchBarBinding>(
            layoutInflater,
            R.layout.item_links,
            bodyBinding!!.rowLayout,
            false
        )

        newLinkItem.titleTextView.setOnClickListener {
            // Tapping the row's button puts its title in linkUrl and submits the row's link.
            binding!!.linkUrl.text?.clear()
            binding!!.linkUrl.text?.insert(0, newLinkItem.titleTextView.text)
            // onLinkSubmitClicked validates and sends the row's own inputEditText, not linkUrl.
            onLinkSubmitClicked(newLinkItem, it)
        }

        bodyBinding!!.rowLayout.addView(newLinkItem.root)

        // At five rows the add-link button (firstText) is hidden, which caps the rows added by
        // hand; updateProofs applies the same cap of five based on the fetched link proofs.
        if (bodyBinding!!.rowLayout.childCount >= 5) {
            bodyBinding!!.firstText.visibility = View.GONE
        }
    }

    /**
     * Scoped to the activity, so every StepDetailFragment that replaceWithStepDetail puts in the
     * container reads and writes the same stepIndex and LiveData; each fragment's observers follow
     * its own view lifecycle.
     */
    private val stepDetailViewModel: StepDetailViewModel by activityViewModels()

    // Re-fetches the current step.
    override fun onRefresh() {
        step?.let {
            // The swipe spinner is stopped at once, and the load observers show the progress bar
            // instead. With no step bound, nothing runs and the spinner is left as it is.
            binding.swipeRefresh.isRefreshing = false
            loadStep(it.id!!, false, false)
        }
    }

    fun createDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): StepDetailBinding = StepDetailBinding.inflate(inflater, container, false)

    /**
     * Must run after the binding is inflated and before anything reads proofListObserver or
     * coachmarkViewModel; onCreateView calls it right after inflating.
     */
    private fun init(savedInstanceState: Bundle?) {
        proofListObserver = lazy { mutableListOf() }
        coachmarkViewModel = lazy { ViewModelProvider(requireActivity())[CoachmarkSharedViewModel::class.java] }
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    // Shows the close-step action only for campaign types that allow manual closure.
    private fun showCloseCta() {
        binding2?.labelTextView?.visibility =
            if (Constants.CAMPAIGN_WITH_MANUAL_CLOSING_ALLOWED.contains(step?.campaignTypeId)) View.VISIBLE else View.GONE
    }

    // Hides the bottom card once the scroll view has reached its end.
    private fun updateScrollButtonVisibility() {
        // Distance from the visible bottom to the end of the content. A last child ending at 2400
        // px in an 800 px tall view scrolled to 1600 gives 0 and hides the card; any other value,
        // even a few pixels, keeps it visible. This runs on every scroll change.
        val lastChild = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
        val bottomScrollDiff =
            lastChild.bottom - (binding.scrollView.height + binding.scrollView.scrollY)
        if (bottomScrollDiff == 0) {
            binding.scrollActionCardView.visibility = View.GONE
        } else {
            binding.scrollActionCardView.visibility = View.VISIBLE
        }
    }

    // Starts step loading for the given step id with optional coachmark and loader behavior.
    private fun loadStep(id: Int, toShowCoachmark: Boolean, showLoader: Boolean) {
        // The refetch goes through fetchStepDetailPostSubmit, whose result handleStepLoadState
        // binds with the completion dialogs enabled.
        proofListObserver.value.clear()
        stepDetailViewModel.stepIndex = id
        stepDetailViewModel.fetchStepDetailPostSubmit()

    }

    // Re-fetches the current step with coachmark enabled.
    fun reloadStep() {
        step?.let {
            loadStep(
                id = it.id!!,
                toShowCoachmark = true,
                showLoader = true
            )
        }
    }

    /**
     * Connects each view model stream to its handler for this view's lifecycle. The handler names
     * do not match their streams: the step fetch goes to handleProofUploadState, the post-submit
     * step fetch to handleStepLoadState, proof creation to observeCompletionState, uploaded Uris
     * to observeProofUploadState, proofs to the two-argument onProofsStateChanged, and step
     * completion to onSubmitProofStateChanged.
     */
    private fun observeViewModel() {
        stepDetailViewModel.stepDetailResultLiveData.observe(viewLifecycleOwner, ::handleProofUploadState)
        stepDetailViewModel.postSubmitStepDetailResultLiveData.observe(viewLifecycleOwner, ::handleStepLoadState)
        stepDetailViewModel.proofCreateResultLiveData.observe(viewLifecycleOwner, ::observeCompletionState)
        stepDetailViewModel.uriResultLiveData.observe(viewLifecycleOwner, ::observeProofUploadState)
        stepDetailViewModel.proofsResultLiveData.observe(viewLifecycleOwner) { onProofsStateChanged(this, it) }
        stepDetailViewModel.completeStepResultLiveData.observe(viewLifecycleOwner) { onSubmitProofStateChanged(this, it) }
        stepDetailViewModel.paymentModesResultLiveData.observe(viewLifecycleOwner) { onLastStepStateChanged(this, it) }
        stepDetailViewModel.instagramStatusResultLiveData.observe(viewLifecycleOwner) { onProfileStateChanged(this, it) }
        stepDetailViewModel.cancelResultLiveData.observe(viewLifecycleOwner) { onFinishStateChanged(this, it) }
    }

    /**
     * Handles the step fetch started in onCreateView and by onSubmitResult. LOADING blocks touches
     * and shows progress; SUCCESS rebuilds the screen; ERROR shows the message;
     * AUTHENTICATION_FAILURE also logs the user out.
     */
    private fun handleProofUploadState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                // The three widget bindings are nulled together with emptying the container
                // because addLinkWidget, addCaptionWidget and setupPhotoWidget only inflate while
                // their binding is null. Leaving one set would skip that widget on the new render.
                binding.stepsContainer.removeAllViews()
                photoWidgetBinding = null
                bodyBinding = null
                binding3 = null
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                // The step is the first entry of the response's result list, which must not be
                // empty. bindStepState runs with false, so the completion dialogs are not checked
                // on a plain fetch.
                val baseResponse = res.data as BaseResponse<*>?
                val step = baseResponse?.data?.result?.get(0) as Step?
                bindStepState(step, false)
                // bindStepState has just set this.step to this same step, so the campaign id and
                // the this.step fields in the SL_SD event all describe one step.
                val id = ((res.data as BaseResponse<*>?)?.data?.result?.get(0) as Step?)?.campaignId
                id?.let {
                    trackAnalyticsEvent(it, this.step?.id, this.step?.deliverableType, "SL_SD")
                }

            }
            Status.ERROR -> {
                res.message?.let { showError(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            // Progress and the touch block are cleared and the message is shown before the logout.
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showError(it) }
                (activity as BaseActivity).logout()
            }

        }
    }

    // Applies fetched step data to all detail sections and recreates proof layouts.
    private fun bindStepState(
        step: Step?,
        shouldHandleProofCollectionCta: Boolean,
    ) {
        this.step = step
        // The dialogs are checked before bindStep and before the proofs are refetched, so
        // handleCompletionDialogs sees the new step but the uploadedProof of the previous fetch.
        if (shouldHandleProofCollectionCta) {
            handleCompletionDialogs()
        }
        // bindStep rebuilds the widgets from fieldsOrder. loadList then fetches the proofs, whose
        // handler adds the upload, link and caption sections after the content widgets.
        bindStep(step)
        loadList()
        step?.let { currentStep ->
            binding.stepNumberTextViews.text = currentStep.sortOrder.toString()
            binding.stepNumberTextView.text = "STEP"
            binding.titleTextView.text = currentStep.taskName
            // startDate and endDate must be non-null; both are formatted with
            // DateUtil.MMMM_D_YYYY_COMMA and joined by " - ".
            binding.startDateTimeTextView.text = (activity as BaseActivity).formatDateWithPattern(currentStep.startDate!!, DateUtil.MMMM_D_YYYY_COMMA) + " - " + (activity as BaseActivity).formatDateWithPattern(currentStep.endDate!!, DateUtil.MMMM_D_YYYY_COMMA)
            binding.readMoreTextView.visibility = View.VISIBLE
            binding.readMoreTextView.setOnClickListener {
                val bundle = Bundle().apply {
                    putInt("campaign_id", currentStep.campaignId!!)
                    putInt("step_id", currentStep.id!!)
                }
                findNavController().navigate(com.selvilor.mymoney.R.id.campaignReadMoreFragment, bundle)
            }
            TagLayoutUtil.addTags(
                requireActivity(),
                binding.stepsContainer,
                currentStep.contentData?.groupIdList,
                currentStep.contentData?.groupNameList
            )
        }
    }

    // Loads and renders the proof list associated with the current step.
    private fun loadList() {
        // Both ids are required, and a step without them throws here. bindStep also fetches proofs
        // for a proof_allowed field, so one load can fetch the proofs twice.
        stepDetailViewModel.fetchProofs(step?.campaignId!!, step?.id!!)
        binding.progressBar.visibility = View.VISIBLE
    }

    // Enables or disables proof-editing controls based on the step's completion state.
    private fun updateBodyEnabled() {
        // Only COMPLETED counts as closed here: the edit switch and the scroll card are hidden and
        // the link rows disabled, then showCloseCta decides the close action again.
        val isClosedOrEnded = step?.status == StepStatus.COMPLETED.code
        bodyBinding?.editLinkSwitch?.visibility = if (isClosedOrEnded) View.GONE else View.VISIBLE
        bodyBinding?.rowLayout?.isEnabled = !isClosedOrEnded
        bodyBinding?.firstText?.isEnabled = !isClosedOrEnded
        binding.scrollActionCardView.visibility = if (isClosedOrEnded) View.GONE else View.VISIBLE
        showCloseCta()
    }

    /**
     * Handles proofCreateResultLiveData. On SUCCESS a Proof in the result leads straight to
     * completeStep, so each successfully created or changed proof also submits the step.
     */
    private fun observeCompletionState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                // Only the first result is used. completeStep runs only when it is a Proof and a
                // step id is bound, and its analytics are skipped with it (and when the proof
                // carries no campaign id).
                // The kept proofs are fetched again, so the new or changed proof is listed.
                this.step?.let { stepDetailViewModel.fetchProofs(it.campaignId!!, it.id!!) }
                // get(0) needs a non-empty result list; a null list gives null, and then neither
                // completion nor analytics run.
                val proof = (res.data as? BaseResponse<*>)?.data?.result?.get(0)
                if (proof is Proof) {
                    this.step?.id?.let {
                        // The step is completed under the bound step id.
                        stepDetailViewModel.completeStep(CompleteStepRequest(it))
                        proof.campaignId?.let { campaignId -> trackAnalyticsEvent(
                            campaignId,
                            proof.campaignStepId,
                            deliverableType = proof.deliverableType,
                            action = "SL_SD_AddLink_Success"
                        ) }
                    }
                }
            }
            Status.ERROR -> {
                res.message?.let { showError(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showError(it) }
                (activity as BaseActivity).logout()
            }
        }

    }

    /**
     * Handles the post-submit step fetch from loadStep and onSubmitProofStateChanged. It rebuilds
     * the screen like handleProofUploadState but passes true, so handleCompletionDialogs may open
     * a dialog, and it sends no SL_SD event.
     */
    private fun handleStepLoadState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                binding.stepsContainer.removeAllViews()
                photoWidgetBinding = null
                bodyBinding = null
                binding3 = null
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                val baseResponse = res.data as BaseResponse<*>?
                val step = baseResponse?.data?.result?.get(0) as Step?
                bindStepState(step, true)
            }
            Status.ERROR -> {
                res.message?.let { showError(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showError(it) }
                (activity as BaseActivity).logout()
            }
        }
    }

    /**
     * Handles uriResultLiveData. SUCCESS turns a Uri result into a proof through uploadProof;
     * ERROR also unchecks the edit switches of the link and caption widgets.
     */
    private fun observeProofUploadState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                // Data that is not a Uri is dropped, and no proof is created.
                val uploadResult = res.data as? Uri
                uploadResult?.toString()?.let {
                    uploadProof(uploadResult, it)
                }
            }
            Status.ERROR -> {
                bodyBinding?.let {
                    it.editLinkSwitch.isChecked = false
                }
                binding3?.let {
                    it.editLinkSwitch.isChecked = false
                }
                res.message?.let { showError(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showError(it) }
                (activity as BaseActivity).logout()
            }
        }

    }

    /**
     * Builds link rows from a proof result. For deliverable type 1 the fetched list replaces
     * proofs and createProofViews rebuilds every row; for other types a row is appended for each
     * non-null proof without clearing the old ones. Both paths need the link widget, since
     * addProofView uses bodyBinding with !!.
     */
    private fun onProofsStateChanged(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                // getOrNull and the safe casts turn an empty or unexpected result into a null
                // list, and then nothing is added.
                val proofs = ((res.data as? BaseResponse<*>)?.data?.result?.getOrNull(0) as? UploadedProof)?.proofs as? MutableList<Proof?>
                proofs?.let {
                    if (step?.deliverableType == 1) {
                        this.proofs = (it as? MutableList<Proof>) ?: mutableListOf()
                        createProofViews()
                    } else {
                        proofs.filterNotNull().forEach {
                            addProofView(it)
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                res.message?.let { showError(msg = it) }
            }
            Status.AUTHENTICATION_FAILURE -> {
                binding.progressBar.visibility = View.GONE
                res.message?.let { showError(msg = it) }
                (activity as BaseActivity).logout()
            }
        }
    }

    /**
     * Builds one link row for an existing proof. The proof id goes into the button's tag, which
     * submitLink reads to send updateProof instead of createProof.
     */
    private fun addProofView(proof: Proof) {
        val linkItem: SearchBarBinding = DataBindingUtil.inflate(
            layoutInflater,
            com.selvilor.mymoney.R.layout.item_links,
            bodyBinding!!.rowLayout,
            false
        )
        linkItem.inputEditText.setText(proof.url)
        linkItem.titleTextView.text = getString(com.selvilor.mymoney.R.string.all_update)
        linkItem.titleTextView.tag = proof.id

        // Status 2 is a rejected proof; 3 and 1 lock the link; any other status leaves it editable.
        when (proof.proofStatus) {
            2 -> {
                linkItem.actionTextView.visibility = View.VISIBLE
                linkItem.actionTextView.text = joinLines(proof.feedback?.instructions)
                linkItem.titleTextView.visibility = View.VISIBLE
                linkItem.inputEditText.apply {
                    isEnabled = true
                    background = this@StepDetailFragment.context?.let {
                        ContextCompat.getDrawable(
                            it, com.selvilor.mymoney.R.drawable.rejected_link_bg
                        )
                    }
                }

                // A rejected link on an ACTION_REQUIRED step also turns the status line red with
                // the request to edit.
                step?.apply {
                    if (status == StepStatus.ACTION_REQUIRED.code) {
                        val message = getString(com.selvilor.mymoney.R.string.submission_rejected_pls_edit_label)
                        setStatusText(message, com.selvilor.mymoney.R.color.appRed)
                    }
                }

            }
            3 -> {
                linkItem.actionTextView.visibility = View.GONE
                linkItem.titleTextView.visibility = View.GONE
                linkItem.inputEditText.apply {
                    isEnabled = false
                    background =
                        this@StepDetailFragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                com.selvilor.mymoney.R.drawable.add_link_bg
                            )
                        }

                }
            }
            1 -> {
                linkItem.actionTextView.visibility = View.GONE
                linkItem.titleTextView.visibility = View.GONE
                linkItem.inputEditText.apply {
                    isEnabled = false
                    background =
                        this@StepDetailFragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                com.selvilor.mymoney.R.drawable.add_link_bg
                            )
                        }

                }
            }

            else -> {
                linkItem.actionTextView.visibility = View.GONE
                linkItem.titleTextView.visibility = View.VISIBLE
                linkItem.inputEditText.apply {
                    isEnabled = true
                    background =
                        this@StepDetailFragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                com.selvilor.mymoney.R.drawable.add_link_bg
                            )
                        }

                }
            }
        }

        // A completed step overrides the per-status setup: the row becomes read-only, its button
        // is hidden and the widget's secondText is shown.
        val isCompleted = step?.status == StepStatus.COMPLETED.code
        if (isCompleted) {
            bodyBinding?.secondText?.visibility = View.VISIBLE
            linkItem.titleTextView.visibility = View.GONE
            linkItem.inputEditText.isEnabled = false
        }

        // The companion submitLink checks the same Instagram rules as onLinkSubmitClicked before
        // updating or creating the proof.
        linkItem.titleTextView.setOnClickListener {
            submitLink(linkItem, this, it)
        }

        bodyBinding!!.rowLayout.addView(linkItem.root)
    }

    // Validates the entered link (Instagram post links for step 3128), then updates the
    // existing proof when the button carries a proof id, or creates a new one.
    private fun onLinkSubmitClicked(linkItem: SearchBarBinding, view: View) {
        val text = linkItem.inputEditText.text
        if (!text.isNullOrBlank()) {
            if (step?.campaignId != null && step?.id != null) {
                if (step?.id == 3128) {
                    val link = linkItem.inputEditText.text.toString()
                    // The host check is a case-insensitive substring test, so the text only has to
                    // contain one of the three hosts somewhere.
                    if (!link.contains("instagr.com", true) && !link.contains("instagram.com", true)
                        && !link.contains("instagr.am", true)
                    ) {
                        showError("Please enter a valid instagram link")
                        return
                    }
                    var postLink = link.split("?")[0]
                    if (postLink.endsWith("/")) {
                        postLink = postLink.substring(0, postLink.length - 1)
                    }
                    // A bare profile link matches this pattern and is not a post.
                    if (Pattern.compile("(?:(?:http|https):\\/\\/)?(?:www.)?(?:instagram.com|instagr.am|instagr.com)\\/([a-zA-Z0-9_.]+)")
                            .matcher(postLink).matches()
                    ) {
                        showError("Not a valid instagram post link")
                        return
                    }
                }
                trackAnalyticsEvent(step?.campaignId!!, step?.id, step?.deliverableType, "CTA_SD_TextBoxSubmit")
                // A tagged row came from addProofView and carries the proof id, so it updates that
                // proof; a row from addLinkView has no tag and creates a link proof (url type 1).
                if (linkItem.titleTextView.tag != null) {
                    val request = ProofRequest(step?.campaignId!!, step?.id!!, 1, linkItem.inputEditText.text.toString())
                    stepDetailViewModel.updateProof(linkItem.titleTextView.tag as Int, request)
                } else {
                    val request = ProofRequest(step?.campaignId!!, step?.id!!, 1, linkItem.inputEditText.text.toString())
                    stepDetailViewModel.createProof(request)
                }
            }
        } else {
            showError("Invalid Link")
        }
    }

    /**
     * Opens GetHelpDialogFragment with the campaign name and id. A null campaign id makes the !!
     * throw inside the try, so the dialog is not shown and the error is only logged.
     */
    private fun showGetHelpDialog(view: View) {
        try {
            val bundle = Bundle().apply {
                putString("campaignName", step?.campaignName)
                putInt("campaignId", step?.campaignId!!)
            }
            step?.campaignId?.let {
                trackAnalyticsEvent(
                    campaignId = it,
                    campaignStepId = step?.id,
                    deliverableType = step?.deliverableType,
                    action = "CTA_SD_Help"
                )
            }
            val getHelpFragment = GetHelpDialogFragment()
            getHelpFragment.arguments = bundle
            activity?.supportFragmentManager?.let { it1 ->
                getHelpFragment.show(
                    it1, "Get Help"
                )
            }
        } catch (e: java.lang.Exception) {
            Logger.d(e)
        }
    }

    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Hands the picked file's Uri to handleMediaSelection; observeProofUploadState turns a Uri
     * arriving on uriResultLiveData into a proof.
     */
    private fun uploadImage(uri: Uri) {
        getStepDetailViewModel().handleMediaSelection(uri)
    }

    /**
     * submissionDate is in seconds, so it is scaled to milliseconds before the current time is
     * subtracted. Two days or more gives " N days". Less gives total hours (not reduced modulo
     * 24), minutes and seconds: 1 day 2 h 3 min 4 s, which is 93784000 ms, gives " 26 hrs 3 mins 4
     * secs". A past or missing date, or an error, gives an empty string.
     */
    private fun getTimeRemaining() : CharSequence{
        try {
            if(step?.submissionDate != null) {
                val millis = step?.submissionDate!! * 1000 - Date().time
                if(millis <0){
                    return ""
                }
                val days = millis / (1000 * 60 * 60 * 24)
                if(days >=2){
                    val timeRemaining = " $days days"
                    return timeRemaining
                }
                val hrs = millis/(1000 * 60 *60)
                val mins = millis/(1000 * 60) %60
                val secs = millis/1000 %60
                return " $hrs hrs $mins mins $secs secs"
            }
        }catch (e : UninitializedPropertyAccessException){
            Logger.e(e, "stepDetail not initialized")
            return ""
        }catch (e: java.lang.Exception){
            Logger.d(e)
        }
        return ""
    }

    private fun openFilePicker(){
        step?.campaignId?.let {
            trackAnalyticsEvent(it,step?.id,step?.deliverableType,"CTA_SD_AddImage")
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        if(step?.proofAllowed?.contains(1) == true && step?.proofAllowed?.contains(2) == true){
            val mimeType = arrayOf("image/*", "video/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType)
            startActivityForResult(intent, 42)
            return
        }

        if(step?.proofAllowed?.contains(1) == true) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        } else if (step?.proofAllowed?.contains(2) == true){
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
        }
        startActivityForResult(intent, 42)
    }

    /**
     * True only when captionMap has at least one key and every value is true: {brief=true,
     * terms=false} gives false. An empty map also gives false, so a step that rendered no content
     * section cannot pass the read check in onStepActionClick.
     */
    private fun areAllLinksChecked() : Boolean{
        var flag = false
        for(key in captionMap.keys){
            if(captionMap[key] == false){
                return false
            }else{
                flag = true
            }
        }
        return flag
    }

    /**
     * Adds one collapsible content section keyed by its fieldsOrder name. survey_link shows its
     * first instruction as plain text; every other key shows formatted HTML with clickable web
     * links. The subtitle comes from displayNameConfig under the same key.
     */
    private fun addContentWidget(data: PersonalCampaignItem.ContentData, s1: String?, map: Map<String, String>?) {
        val dataBinding = DataBindingUtil.inflate<HtmlWidgetUgcBinding>(layoutInflater,R.layout.html_widget_ugc,binding.stepsContainer, false)
        if(s1 == "survey_link"){
            if(data.instructions != null  && !data.instructions.isNullOrEmpty()){
                dataBinding.cardTtitle2.text = data.instructions!![0]
            }

        }
        else {
            dataBinding.cardTtitle2.text = formatHtml(data.html.orEmpty())
            Linkify.addLinks(dataBinding.cardTtitle2,Linkify.WEB_URLS)
            dataBinding.cardTtitle2.movementMethod = LinkMovementMethod.getInstance()
        }

        if(map != null && s1 != null) {
            dataBinding.subtitleTextView.text = map[s1]
        }
        binding.stepsContainer.addView(dataBinding.root)
        // The key is stored as the view tag so showInstructionsPrompt can find the "brief" section
        // with findViewWithTag.
        dataBinding.root.tag = s1

        // The key and the step id are required here. Sections already read open with a tick.
        // Otherwise the first unread section of the render, and the product purchase link every
        // time, opens and is saved as read; the rest start collapsed and unread.
        if(getStepDetailViewModel().isStepRead(step?.id!!, s1!!)){
            hintShown = true
            captionMap[s1] = true
            dataBinding.cardTtitle2.visibility = View.VISIBLE
            dataBinding.indicatorImageView.setImageResource(R.drawable.ic_circular_tick)
            dataBinding.typeImageView.setImageResource(R.drawable.ic_arrow_up)
        }else {
            if(!hintShown || s1 == "product_purchase_link") {
                run {
                    hintShown = true
                    captionMap[s1] = true
                    dataBinding.cardTtitle2.visibility = View.VISIBLE
                    dataBinding.indicatorImageView.setImageResource(R.drawable.ic_circular_tick)
                    dataBinding.typeImageView.setImageResource(R.drawable.ic_arrow_up)
                    getStepDetailViewModel().updateStepsReadValue(step?.id!!, s1)
                }
            }
            else {
                captionMap[s1] = false
            }
        }
        // Each tap toggles the section through onHtmlToggleClicked.
        dataBinding.root.setOnClickListener {
            onHtmlToggleClicked(dataBinding, this@StepDetailFragment, s1, it)
        }
    }

    /**
     * Tags widget shared by the tags and hash_tags fields. The first addTagsWidget call inflates
     * it and sets its heading; later calls only add chips to it. The reset paths do not set it
     * back to null.
     */
    private var footerBinding: ReferEarnBaseBinding? = null

    // The caption widget's binding: the same one the reset paths clear as binding3.
    private var captionWidgetBinding: FormBinding?
        get() = binding3
        set(value) { binding3 = value }

    /**
     * Opens the media in a bottom sheet: VideoListBottomSheetFragment when the step's
     * deliverableType equals Constants.BulletType.VIDEO, PhotoListBottomSheetFragment otherwise.
     * Each sheet gets the full list and the tapped item's URL, which is empty when the list is
     * null.
     */
    private val onMediaItemClick: (View, Int, List<MediaData>?) -> Unit =
        object : (View, Int, List<MediaData>?) -> Unit {

            override fun invoke(view: View, position: Int, urls: List<MediaData>?) {
                val currentStep = step
                if (currentStep != null && Constants.BulletType.VIDEO == currentStep.deliverableType) {
                    // open video player page and play the selected video
                    val videoListBottomSheetFragment = VideoListBottomSheetFragment()
                    val bundle = Bundle().apply {
                        putParcelableArrayList(
                            "urls", urls?.let { ArrayList<MediaData>(it) }
                        )
                        putString("selectedUrl", urls?.get(position)?.mediaUrl ?: "")
                    }
                    videoListBottomSheetFragment.arguments = bundle
                    videoListBottomSheetFragment.show(childFragmentManager, "videoListBottomSheet")
                } else {
                    // open photoListBottomSheetFragment and display full image
                    val photoListBottomSheetFragment = PhotoListBottomSheetFragment()
                    val bundle = Bundle().apply {
                        putParcelableArrayList(
                            "urls",
                            urls?.let { ArrayList<MediaData>(it) })
                        putString("selectedUrl", urls?.get(position)?.mediaUrl ?: "")
                    }
                    photoListBottomSheetFragment.arguments = bundle
                    photoListBottomSheetFragment.show(childFragmentManager, "photoListBottomSheet")
                }
            }
        }

    /**
     * Opens ImageViewerActivity on the URLs of the tapped proof; a tap on the view with id va also
     * passes the position. Nothing launches while activityLauncher is null.
     */
    private val onProofItemClick: (View, Int, List<Proof>?) -> Unit =
        object : (View, Int, List<Proof>?) -> Unit {
            override fun invoke(view: View, position: Int, proofs: List<Proof>?) {
                when (view.id) {
                    R.id.textView -> {
                        val intent =
                            Intent(requireContext(), ImageViewerActivity::class.java).apply {
                                putParcelableArrayListExtra(
                                    "mediaList",
                                    proofs?.get(position)?.urls
                                        ?.let { ArrayList<MediaData>(it) }
                                )
                            }

                        activityLauncher?.launch(intent)
                    }

                    R.id.va -> {
                        val intent =
                            Intent(requireContext(), ImageViewerActivity::class.java).apply {
                                putParcelableArrayListExtra(
                                    "mediaList",
                                    proofs?.get(position)?.urls
                                        ?.let { ArrayList<MediaData>(it) })
                                putExtra("currentPosition", position)
                            }
                        activityLauncher?.launch(intent)
                    }
                }
            }
        }

    /**
     * Collapsing only hides the body and leaves the read mark in place. Expanding marks the
     * section as read both in captionMap and through updateStepsReadValue. Either way, a
     * CTA_SD_Click_Section event is sent with the trimmed section title.
     */
    private fun onHtmlToggleClicked(
        htmlWidgetBinding: HtmlWidgetUgcBinding, fragment: StepDetailFragment, key: String,
        view: View,
    ) {
        if (htmlWidgetBinding.cardTtitle2.isVisible) {
            htmlWidgetBinding.cardTtitle2.visibility = View.GONE
            htmlWidgetBinding.typeImageView
                .setImageResource(R.drawable.ic_arrow_down)
        } else {
            fragment.captionMap[key] = true
            htmlWidgetBinding.indicatorImageView.setImageResource(R.drawable.ic_circular_tick)
            htmlWidgetBinding.typeImageView
                .setImageResource(R.drawable.ic_arrow_up)
            htmlWidgetBinding.cardTtitle2.visibility = View.VISIBLE
            fragment.stepDetailViewModel
                .updateStepsReadValue(fragment.step?.id!!, key)
        }
        // This call is outside any try, so a step without a campaign id throws here.
        fragment.trackSectionClick(
            fragment.step?.campaignId!!, fragment.step?.id,
            fragment.step?.deliverableType,
            htmlWidgetBinding.subtitleTextView.text.toString()
                .trim().toString()
        )
    }

    /**
     * Handles proofsResultLiveData. On SUCCESS, for a step that is not NOT_DONE and has
     * proofAllowed, it stores the first result as uploadedProof and passes that result's proofs
     * and proofAllowed to refreshProofs. A failed cast or an empty result is caught and logged.
     */
    private fun onProofsStateChanged(
        fragment: StepDetailFragment,
        resource: Resource<*>,
    ) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                (fragment.activity as AppCompatActivity).clearNotTouchable()
                fragment.binding.progressBar.hideProgressBar()
                try {
                    // Proofs are only shown once the step is no longer in the "not done" state
                    if (fragment.step?.status != StepStatus.NOT_DONE.code) {
                        fragment.step?.proofAllowed?.let { proofAllowed ->
                            fragment.uploadedProof = (resource.data as BaseResponse<UploadedProof>?)
                                ?.data?.result?.get(0)
                            fragment.refreshProofs(
                                (resource.data as BaseResponse<UploadedProof>?)
                                    ?.data?.result?.get(0)?.proofs,
                                proofAllowed
                            )
                        }
                    }
                } catch (ex: Exception) {
                    Logger.d(ex)
                }
            }

            Resource.Status.LOADING -> {
                (fragment.activity as AppCompatActivity).setNotTouchable()
                fragment.binding.progressBar.showProgressBar()
            }

            Resource.Status.ERROR -> {
                (fragment.activity as AppCompatActivity).clearNotTouchable()
                resource.message?.let { fragment.showMessage(it) }
                fragment.binding.progressBar.hideProgressBar()
            }

            Resource.Status.AUTHENTICATION_FAILURE -> {
                fragment.binding.progressBar.hideProgressBar()
                (fragment.activity as BaseActivity).clearNotTouchable()
                resource.message?.let { fragment.showMessage(it) }
                (fragment.activity as BaseActivity).logout()
            }
        }
    }

    /**
     * Handles completeStepResultLiveData. SUCCESS sets RESULT_OK on the activity. It opens the
     * next-step sheet when the response has a nextStepId; otherwise it opens the last-task sheet
     * when isLastTask is false, fetches payment modes when it is true, and does nothing when it is
     * null. It then refetches the step.
     */
    private fun onSubmitProofStateChanged(
        fragment: StepDetailFragment,
        resource: Resource<*>,
    ) {
        when (resource.status) {
            Resource.Status.SUCCESS -> try {
                (fragment.activity as AppCompatActivity).clearNotTouchable()
                fragment.binding.progressBar.hideProgressBar()
                fragment.activity?.setResult(Activity.RESULT_OK)
                if ((resource.data as BaseResponse<ProofSubmissionResponse>?)
                        ?.data?.result?.get(0)?.nextStepId == null
                ) {
                    if (fragment.step?.isLastTask != null && fragment.step?.isLastTask == false) {
                        val bottomSheetFragmentNew = LastTaskBottomSheetFragment()
                        bottomSheetFragmentNew
                            .show(fragment.childFragmentManager, "lastTask")
                    } else if (fragment.step?.isLastTask != null && fragment.step?.isLastTask == true) {
                        // Payment-mode results are handled by onLastStepStateChanged, which opens
                        // CampaignStatusActivity on success.
                        fragment.stepDetailViewModel.fetchPaymentModes()
                    }
                } else {
                    val bottomSheetFragmentNew = NextStepBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putInt(
                        "stepId",
                        (resource.data as BaseResponse<ProofSubmissionResponse>?)
                            ?.data?.result?.get(0)?.nextStepId!!
                    )
                    bottomSheetFragmentNew.arguments = bundle
                    bottomSheetFragmentNew
                        .show(fragment.childFragmentManager, "nextStep")
                }
                // The refetch lands in handleStepLoadState, which rebinds the step and may open a
                // completion dialog.
                fragment.stepDetailViewModel.fetchStepDetailPostSubmit()
            } catch (ex: Exception) {
                Logger.d(ex)
            }

            Resource.Status.LOADING -> {
                (fragment.activity as AppCompatActivity).setNotTouchable()
                fragment.binding.progressBar.showProgressBar()
            }

            Resource.Status.ERROR -> {
                resource.message?.let { fragment.showMessage(it) }
                (fragment.activity as AppCompatActivity).clearNotTouchable()
                fragment.binding.progressBar.hideProgressBar()
            }

            Resource.Status.AUTHENTICATION_FAILURE -> {
                fragment.binding.progressBar.hideProgressBar()
                (fragment.activity as BaseActivity).clearNotTouchable()
                resource.message?.let { fragment.showMessage(it) }
                (fragment.activity as BaseActivity).logout()
            }
        }
    }

    /**
     * Joins the non-blank text of every child, each preceded by a space: children "#a", "" and
     * "#b" give " #a #b". Each child is cast to AppCompatTextView, and an empty or null layout
     * copies an empty string.
     */
    private fun copyCaptionText(key: String, compat: LinearLayoutCompat?) {
        var caption = ""
        if ((compat?.childCount ?: 0) > 0) {
            for (i in 0 until compat?.childCount!!) {
                if (!(compat.getChildAt(i) as AppCompatTextView).text.isNullOrBlank()) {
                    caption += " " + (compat.getChildAt(i) as AppCompatTextView).text
                }
            }
        }
        copyToClipboard(key, caption)
    }

    /**
     * Adds the caption widget once per render; the submit, touch and copy handlers are set only
     * when it is inflated.
     */
    private fun addCaptionWidget() {
        val stepsContainer = binding.stepsContainer
        if (captionWidgetBinding == null) {
            captionWidgetBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.caption_widget, stepsContainer, false
            )
            captionWidgetBinding!!.apply {
                val fragmentNew = this@StepDetailFragment
                hintTextView.setOnClickListener {
                    onCaptionSubmitClicked(fragmentNew, it)
                }
                inputEditText.setOnTouchListener { view, event ->
                    onCaptionTouch(fragmentNew, view, event)
                }
                labelTextView.setOnClickListener {
                    onCaptionClick(fragmentNew, it)
                }
            }
            val headerView = captionWidgetBinding!!.root
            stepsContainer.addView(headerView)
        }
    }

    /**
     * Handles paymentModesResultLiveData wrapped in Event; when getContentIfNotHandled returns
     * null, nothing happens. SUCCESS opens CampaignStatusActivity for the last-step submission of
     * this campaign, and LOADING falls into the empty branch.
     */
    private fun onLastStepStateChanged(fragment: StepDetailFragment, event1: Event<Resource<Any?>?>) {
        val resource = event1.getContentIfNotHandled()
        resource?.let {
            when (resource.status) {
                Resource.Status.SUCCESS -> try {
                    val context = fragment.context
                    val intent = Intent(context, CampaignStatusActivity::class.java)
                    intent.putExtra("notif_type", "LAST_STEP_SUBMISSION")
                    intent.putExtra("campaignId", fragment.step?.campaignId)
                    fragment.startActivity(intent)
                } catch (ex: Exception) {
                    Logger.d(ex)
                }

                Resource.Status.ERROR -> {
                    resource.message?.let { fragment.showMessage(it) }
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    (resource.message)?.let { fragment.showMessage(it) }
                    (fragment.activity as BaseActivity).logout()
                }

                else -> {}
            }
        }
    }

    /**
     * Copies value under the clip label "label". Only the keys tags, hash_tags and caption show a
     * confirmation; any other key copies silently.
     */
    private fun copyToClipboard(
        key: String?,
        value: String,
    ) {
        val clip = ClipData.newPlainText("label", value)
        clipboardManager.setPrimaryClip(clip)
        when (key) {
            "tags" -> showMessage("Copied Tags")
            "hash_tags" -> showMessage("Copied Hashtags")
            "caption" -> showMessage("Copied")
        }
    }

    /**
     * Sends the caption as a url type 3 proof. If caption proofs already exist, the last one in
     * the fetched list is updated; otherwise a new one is created. The step needs both ids, and
     * the caption widget must exist.
     */
    private fun onCaptionSubmitClicked(fragment: StepDetailFragment, view: View) {
        if (fragment.captionWidgetBinding!!.inputEditText.text.isNullOrBlank()) {
            fragment.showMessage("Invalid Caption")
        } else {
            if (fragment.step?.campaignId != null && fragment.step?.id != null) {
                val proofs = fragment.getProofsByType(
                    "caption"
                )
                fragment.trackAnalyticsEvent(
                    fragment.step?.campaignId!!, fragment.step?.id,
                    fragment.step?.deliverableType, "CTA_SD_TextBoxSubmit"
                )
                // An existing caption proof is updated, otherwise a new one is created
                if (!proofs.isNullOrEmpty()) {
                    // The last caption proof in the fetched order is the one that gets updated.
                    fragment.stepDetailViewModel.updateProof(
                        proofs[proofs.size - 1].id,
                        ProofRequest(
                            fragment.step?.campaignId!!, fragment.step?.id!!,
                            3, fragment.captionWidgetBinding!!.inputEditText.text.toString()
                        )
                    )
                } else {
                    fragment.stepDetailViewModel.createProof(
                        ProofRequest(
                            fragment.step?.campaignId!!, fragment.step?.id!!,
                            3, fragment.captionWidgetBinding!!.inputEditText.text.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Logs CTA_SD_DeleteImage when the step has a campaign id, then asks the view model to delete
     * the proof by its id.
     */
    private fun deleteProof(proof: UploadedProof.Proof) {
                step?.let {
                    it.campaignId?.let { campaignId -> trackAnalyticsEvent(campaignId.toInt(), step?.id, step?.deliverableType, "CTA_SD_DeleteImage") }
                }
                stepDetailViewModel.deleteProof(proof.id)
    }

    /**
     * Converts dp to pixels with the display density and truncates: 3 dp at density 2.625 is 7.875
     * px and gives 7.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()

    /**
     * Parses the HTML, with FROM_HTML_MODE_LEGACY from API 24 on, and trims surrounding
     * whitespace; a parse failure gives empty text. Each BulletSpan is then replaced by a
     * ColoredBulletSpan with a 3 dp radius, an 8 dp gap and the appBlack colour over the same
     * range.
     */
    private fun formatHtml(html: String): CharSequence {
        val spanned = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }.trim()
        } catch (e: Exception) {
            SpannableString("")
        }
        val bulletRadiusPx      = dpToPx(3)
        val bulletLeadingGapPx  = dpToPx(8)
        val bulletColorResId    = com.selvilor.mymoney.R.color.appBlack
        val mutable = SpannableStringBuilder(spanned)
        val bulletSpans = mutable.getSpans(0, mutable.length, BulletSpan::class.java)
        for (span in bulletSpans) {
            val start = mutable.getSpanStart(span)
            val end   = mutable.getSpanEnd(span)
            mutable.removeSpan(span)
            mutable.setSpan(
                ColoredBulletSpan(bulletRadiusPx, bulletLeadingGapPx, ContextCompat.getColor(requireContext(), bulletColorResId)),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return mutable
    }

    private var referEarnBinding: ReferEarnBaseBinding? = null

    // The link widget's binding: the same one the reset paths clear as bodyBinding.
    private var linkWidgetBinding: LabeledTextsBinding?
        get() = bodyBinding
        set(value) { bodyBinding = value }

    private var completeStepDialogFragment: CompleteStepDialogFragment? = null

    private var submissionReminderDialogFragment: SubmissionReminderDialogFragment? = null

    /**
     * Applies a fetched proof list to the sections refreshSections just built: media proofs fill
     * the three upload lists, link proofs get rows, and a caption proof fills the caption widget.
     * The lists change in place, and the adapters are notified at the end.
     */
    private fun updateProofs(proofs: List<UploadedProof.Proof>) {
        photoWidgetBinding?.infoText?.visibility = View.GONE

        // Link rows are cleared only when the list holds at least one link proof, so they can be
        // rebuilt from those proofs; otherwise the empty row added by addLinkWidget stays.
        val shouldUpdate = !proofs.none { it.urlType == 1 }
        if (shouldUpdate) {
            linkWidgetBinding?.rowLayout?.removeAllViews()
        }

        // The add-link button is hidden once five link proofs exist. Below that, it shows only for
        // ACTION_REQUIRED, REJECTED and UNDER_MODERATION steps. The count comes from
        // uploadedProof, which the two-argument onProofsStateChanged sets before this runs.
        if (getProofsByType("link").size >= 5)
            linkWidgetBinding?.firstText?.visibility = View.GONE
        else if (step?.status == StepStatus.ACTION_REQUIRED.code ||
            step?.status == StepStatus.REJECTED.code ||
            step?.status == StepStatus.UNDER_MODERATION.code
        ) {
            linkWidgetBinding?.firstText?.visibility = View.VISIBLE
        } else
            linkWidgetBinding?.firstText?.visibility = View.GONE

        for (i in proofs.indices) {
            when (proofs[i].urlType) {
                0, 2 -> {
                    // Media proofs are sorted by proofStatus: 2 goes to the rejected list, 3 to
                    // captionProofs, and anything else to pendingProofs after the blank entry.
                    when (proofs[i].proofStatus) {
                        2 -> this.proofs.add(proofs[i])
                        3 -> captionProofs.add(proofs[i])
                        else -> this.pendingProofs.add(proofs[i])
                    }
                    if (step?.status == StepStatus.COMPLETED.code) {
                        photoWidgetBinding?.sectionTitle?.visibility = View.VISIBLE
                    } else {
                        if (proofs[i].proofStatus == 2) {
                            photoWidgetBinding?.infoText?.visibility = View.VISIBLE
                            if (step?.status == StepStatus.ACTION_REQUIRED.code) {
                                setStatusText(
                                    getString(R.string.submission_rejected_pls_edit_label),
                                    R.color.appRed
                                )
                            }
                        }
                    }
                }
                1 -> {
                    addProofView(proofs[i])
                }
                3 -> {
                    // The caption text fills the caption widget, and its button becomes an update.
                    // With several caption proofs, each is applied in turn, so the last one in the
                    // list is the one that stays shown.
                    binding3?.inputEditText?.setText(proofs[i].url)
                    binding3?.hintTextView?.text = getString(R.string.all_update)

                    when (proofs[i].proofStatus) {
                        2 -> {
                            binding3?.labelTextView?.visibility = View.GONE
                            binding3?.footerTextView?.visibility = View.VISIBLE
                            val feedback = joinLines(proofs[i].feedback?.reasons)
                            binding3?.footerTextView?.text = feedback
                            binding3?.hintTextView?.visibility = View.VISIBLE
                            binding3?.inputEditText?.isEnabled = true
                            binding3?.contentLayout?.background =
                                context?.let { ContextCompat.getDrawable(it, R.drawable.rejected_caption_bg) }
                            if (step?.status == StepStatus.ACTION_REQUIRED.code) {
                                setStatusText(
                                    getString(R.string.submission_rejected_pls_edit_label),
                                    R.color.appRed
                                )
                            }
                        }
                        3 -> {
                            binding3?.labelTextView?.visibility = View.VISIBLE
                            binding3?.footerTextView?.visibility = View.GONE
                            binding3?.hintTextView?.visibility = View.GONE
                            binding3?.inputEditText?.isEnabled = false
                            binding3?.contentLayout?.background =
                                context?.let { ContextCompat.getDrawable(it, R.drawable.add_caption_bg) }
                        }
                        1 -> {
                            binding3?.labelTextView?.visibility = View.GONE
                            binding3?.footerTextView?.visibility = View.GONE
                            binding3?.hintTextView?.visibility = View.GONE
                            binding3?.inputEditText?.isEnabled = false
                            binding3?.contentLayout?.background =
                                context?.let { ContextCompat.getDrawable(it, R.drawable.add_caption_bg) }
                        }
                        else -> {
                            binding3?.labelTextView?.visibility = View.GONE
                            binding3?.footerTextView?.visibility = View.GONE
                            binding3?.hintTextView?.visibility = View.VISIBLE
                            binding3?.inputEditText?.isEnabled = true
                            binding3?.contentLayout?.background =
                                context?.let { ContextCompat.getDrawable(it, R.drawable.add_caption_bg) }
                        }
                    }

                    // A completed step overrides the status setup: the caption is shown read-only
                    // with its title and label and without the submit button.
                    if (step?.status == StepStatus.COMPLETED.code) {
                        binding3?.titleTextView?.visibility = View.VISIBLE
                        binding3?.labelTextView?.visibility = View.VISIBLE
                        binding3?.hintTextView?.visibility = View.GONE
                        binding3?.inputEditText?.isEnabled = false
                    }
                }
            }
        }

        // These checks run after the loop, so they decide the final state of sectionTitle,
        // titleText, subtitleText, footerText, actionText and infoText.
        if (captionProofs.isNotEmpty()) {
            photoWidgetBinding?.sectionTitle?.visibility = View.VISIBLE
            photoWidgetBinding?.titleText?.visibility = View.VISIBLE
        } else {
            photoWidgetBinding?.sectionTitle?.visibility = View.GONE
            photoWidgetBinding?.titleText?.visibility = View.GONE
        }

        if (pendingProofs.isNotEmpty()) {
            photoWidgetBinding?.subtitleText?.visibility = View.VISIBLE
            photoWidgetBinding?.footerText?.visibility = View.VISIBLE
        } else {
            photoWidgetBinding?.subtitleText?.visibility = View.GONE
            photoWidgetBinding?.footerText?.visibility = View.GONE
        }

        if (this.proofs.isNotEmpty()) {
            photoWidgetBinding?.actionText?.visibility = View.VISIBLE
            photoWidgetBinding?.infoText?.visibility = View.VISIBLE
        } else {
            photoWidgetBinding?.actionText?.visibility = View.GONE
            photoWidgetBinding?.infoText?.visibility = View.GONE
        }

        // The lists were changed in place; a full notify redraws each grid.
        primaryAdapter?.notifyDataSetChanged()
        rejectedProofAdapter?.notifyDataSetChanged()
        mediaAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs only when fieldsOrder contains proof_allowed. Media (proofAllowed 1 or 2) needs at
     * least one media proof that is not rejected; link (0) and caption (3) each need at least one
     * proof and no rejected one. Example: proofAllowed [1, 3] with one rejected media proof and
     * one caption proof fails with the rejected-proofs message. Each failure shows its message and
     * returns false.
     */
    private fun validateProofs(): Boolean {
        if (step?.fieldsOrder?.contains("proof_allowed") == true) {
            if (step?.proofAllowed?.contains(1) == true || step?.proofAllowed?.contains(2) == true) {
                if (getProofsByType("media").isNotEmpty()) {
                    val size = removeRejectedProofs(getProofsByType("media")).size
                    if (size == 0) {
                        showError("Your proofs had been rejected. Please upload another proof to continue.")
                        return false
                    }
                } else {
                    showError("Missing Media Proofs")
                    return false
                }
            }

            if (step?.proofAllowed?.contains(0) == true) {
                if (getProofsByType("link").isEmpty()) {
                    showError("Missing Link Proofs")
                    return false
                } else {
                    val size = getRejectedProofs(getProofsByType("link")).size
                    if (size > 0) {
                        showError("Please fix rejected link proof")
                        return false
                    }
                }
            }

            if (step?.proofAllowed?.contains(3) == true) {
                if (getProofsByType("caption").isEmpty()) {
                    showError("Missing Caption Proofs")
                    return false
                } else {
                    val size = getRejectedProofs(getProofsByType("caption")).size
                    if (size > 0) {
                        showError("Please fix rejected caption proof")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Adds the content section; feedbackData is the fieldsOrder key and rejectedProofsFeedback the
     * displayNameConfig map.
     */
    private fun bindContentData(
        item: PersonalCampaignItem.ContentData, feedbackData: String?,
        rejectedProofsFeedback: Map<String, String>?
    ) {
        addContentWidget(item, feedbackData, rejectedProofsFeedback)
    }

    /**
     * Joins the lines with newlines; null, empty or a failure gives empty text.
     */
    private fun joinLines(list: List<String>?): CharSequence {
        return try {
            if (list.isNullOrEmpty()) "" else list.joinToString(
                separator = "\n"
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Adds the link widget once per render. For ACTION_REQUIRED, REJECTED and UNDER_MODERATION it
     * starts with one empty row and shows the add-link button, which adds more rows through
     * onAddLinkClick. Otherwise the button is hidden and no row is added.
     */
    private fun addLinkWidget() {
        val tagAdapter = binding.stepsContainer
        if (linkWidgetBinding == null) {
            linkWidgetBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.link_widget,
                tagAdapter, false
            )

            if (step?.status == StepStatus.ACTION_REQUIRED.code ||
                step?.status == StepStatus.REJECTED.code ||
                step?.status == StepStatus.UNDER_MODERATION.code
            ) {
                addLinkView()
                linkWidgetBinding!!.firstText.visibility = View.VISIBLE
                linkWidgetBinding!!.firstText.setOnClickListener {
                    onAddLinkClick(this, it)
                }
            } else
                linkWidgetBinding!!.firstText.visibility = View.GONE

            tagAdapter.addView(linkWidgetBinding!!.root)
        }
    }

    private lateinit var onRejectedProofClick: (View, Int, List<UploadedProof.Proof>) -> Unit

    private var bindingBody: LabeledTextsBinding? = null

    private fun getCoachmarkSharedViewModel(): CoachmarkSharedViewModel {
        return coachmarkViewModel.value
    }

    @JvmName("stepDetailViewModelOf")
    private fun getStepDetailViewModel(): StepDetailViewModel {
        return stepDetailViewModel
    }

    /**
     * Adds a horizontal, page-snapping carousel of the reference media, with the heading taken
     * from displayNameConfig under the field key. The forward arrow is shown only for more than
     * one item, and both arrows move one item from the first visible position.
     */
    private fun addMediaCaptionWidget(
        taskMedia: List<PersonalCampaignItem.MediaData>,
        taskCaption: String?,
        captionList: Map<String, String>?
    ) {
        val tagsLayout = binding.stepsContainer
        val captionBinding = DataBindingUtil.inflate<ItemFaqBinding>(
            layoutInflater,
            R.layout.media_caption_widget,
            tagsLayout,
            false
        )
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        captionBinding.faqRecyclerView.layoutManager = linearLayoutManager
        PagerSnapHelper().attachToRecyclerView(captionBinding.faqRecyclerView)
        captionBinding.faqRecyclerView.addItemDecoration(
            SpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.space_10)
            )
        )

        if (captionList != null && taskCaption != null) {
            captionBinding.titleTextView.text = captionList[taskCaption]
        }

        if (taskMedia.size > 1) {
            captionBinding.iconImageView.visibility = View.VISIBLE
        }
        // taskMedia is cast to MutableList for the adapter, the step's tags become the titles and
        // its hashtags the subtitles, and clicks go to mediaClickListener2.
        val mediaCaptionAdapter = PhotoPreviewAdapter(
            photos = taskMedia as MutableList<PersonalCampaignItem.MediaData>,
            clickListener = mediaClickListener2,
            titles = step?.tags?.instructions,
            subtitles = step?.hashTags?.instructions
        )
        captionBinding.faqRecyclerView.adapter = mediaCaptionAdapter

        captionBinding.faqRecyclerView.addOnScrollListener(
            ScrollVisibilityListener(
                captionBinding
            )
        )
        captionBinding.iconImageView.setOnClickListener {
            scrollMediaForward(captionBinding, it)
        }
        captionBinding.closeImageView.setOnClickListener {
            scrollMediaBackward(captionBinding, it)
        }
        tagsLayout.addView(captionBinding.root)
    }

    /**
     * Proofs with proofStatus 0 in the last fetch. A non-empty result makes the next and previous
     * arrows and handleCompletionDialogs show the completion dialog first.
     */
    private fun getUnfilteredProofs(): List<UploadedProof.Proof> {
        return if (uploadedProof?.proofs == null) {
            emptyList()
        } else {
            uploadedProof!!.proofs!!.filter {
                it.proofStatus == 0
            }
        }
    }

    /**
     * Filters the last fetched proofs by url type: media is 0 or 2, caption is 3, link is 1. Any
     * other name, or no fetch yet, gives an empty list.
     */
    private fun getProofsByType(type: String): List<UploadedProof.Proof> {
        if (uploadedProof == null || uploadedProof?.proofs == null) {
            return ArrayList()
        }

        val proofs = uploadedProof!!.proofs!!

        val rv = when (type) {
            "media" -> proofs.filter { it.urlType == 0 || it.urlType == 2 }
            "caption" -> proofs.filter { it.urlType == 3 }
            "link" -> proofs.filter { it.urlType == 1 }
            else -> ArrayList()
        }

        return rv
    }

    /**
     * Keeps only the proofs with proofStatus 2.
     */
    private fun getRejectedProofs(proofs: List<UploadedProof.Proof>): List<UploadedProof.Proof> {
        val rv = ArrayList<UploadedProof.Proof>()

        for (i in proofs) {
            if (i.proofStatus == 2) {
                rv.add(i)
            }
        }
        return rv
    }

    /**
     * Keeps every proof whose proofStatus is not 2.
     */
    private fun removeRejectedProofs(proofs: List<UploadedProof.Proof>): List<UploadedProof.Proof> {
        val rv = ArrayList<UploadedProof.Proof>()
        for (i in proofs) {
            if (i.proofStatus != 2) {
                rv.add(i)
            }
        }

        return rv
    }

    /**
     * Builds the upload widget and, for ACTION_REQUIRED, REJECTED and UNDER_MODERATION, appends a
     * blank entry to pendingProofs so the grid shows one more cell and the subtitle and footer
     * appear. For other statuses the widget is built without it.
     */
    private fun addUploadPlaceholder() {
        setupPhotoWidget()

        if (step?.status == StepStatus.ACTION_REQUIRED.code ||
            step?.status == StepStatus.REJECTED.code ||
            step?.status == StepStatus.UNDER_MODERATION.code
        ) {
            val proof = UploadedProof.Proof(null, null, -1, 0, null, null, null, "", 10)
            pendingProofs.add(proof)
            primaryAdapter?.notifyDataSetChanged()

            if (pendingProofs.isNotEmpty()) {
                photoWidgetBinding?.subtitleText?.visibility = View.VISIBLE
                photoWidgetBinding?.footerText?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflates the upload widget once per render: two four-column grids for pendingProofs and
     * captionProofs, and a vertical list of rejected proofs.
     */
    private fun setupPhotoWidget() {
        val tagsLayout = binding.stepsContainer
        if (photoWidgetBinding == null) {
            photoWidgetBinding = DataBindingUtil.inflate<MultiSectionBinding>(
                layoutInflater,
                R.layout.photo_widget,
                tagsLayout,
                false
            )
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)

            val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.space_10)
            photoWidgetBinding?.secondList?.layoutManager = gridLayoutManager
            photoWidgetBinding?.firstList?.layoutManager =
                GridLayoutManager(requireContext(), 4)

            photoWidgetBinding?.secondList?.addItemDecoration(SpacingDecoration(horizontalSpacing))
            photoWidgetBinding?.firstList?.addItemDecoration(SpacingDecoration(horizontalSpacing))
            // Test upload shortcuts, only for staging and automation builds
            if ("live" == "staging" || "live" == "automation") {
                photoWidgetBinding?.sectionTitle?.setOnClickListener {
                    onPhotoUploadClick(this, it)
                }

                photoWidgetBinding?.sectionTitle?.setOnLongClickListener {
                    onVideoUploadLongClick(this, it)
                }

            }

            // The adapters take the step status when they are created; each successful load nulls
            // the widget and builds new adapters, so the status matches the loaded step.
            mediaAdapter = ProofMediaAdapter(step?.status, captionProofs, onProofPhotoClick)

            photoWidgetBinding?.secondList?.adapter = mediaAdapter
            primaryAdapter = ProofMediaAdapter(step?.status, pendingProofs, onProofPhotoClick)
            photoWidgetBinding?.firstList?.adapter = primaryAdapter

            val linearLayoutManager = LinearLayoutManager(activity)
            photoWidgetBinding?.thirdList?.layoutManager = linearLayoutManager
            rejectedProofAdapter = RejectedProofAdapter(step?.status, proofs, rejectedProofClickListener)
            photoWidgetBinding?.thirdList?.adapter = rejectedProofAdapter

            tagsLayout.addView(photoWidgetBinding?.root)
        }
    }

    /**
     * Counts down to the submission date in one-second ticks, writing getTimeRemaining into the
     * label on each tick and cancelling once it turns blank; onFinish hides the date container.
     * Both bodies catch exceptions because binding throws after onDestroy nulls _binding.
     * submissionDate must be set.
     */
    private fun startCountdown() {
        val endTime = step?.submissionDate!! * 1000

        val difference: Long = endTime - Date().getTime()

        countDownTimer = object : CountDownTimer(difference, 1000) {
            override fun onTick(millisecondsUntilFinished: Long) {
                try {
                    if (activity != null) {
                        val countown_t = getTimeRemaining()

                        binding.submissionTimeLeftTextView.setText(countown_t)
                        if (countown_t.isBlank()) {
                            countDownTimer?.cancel()
                        }
                    }
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                }
            }

            override fun onFinish() {
                try {
                    binding.submissionDateContainer.setVisibility(View.GONE)
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                }

            }
        }
        countDownTimer?.start()
    }

    /**
     * Adds the buy-now widget. taskDescription holds the buy-now link that bindStep passes, and a
     * tap on the title opens it. The label is shown only when the step allows withdrawing. The
     * same binding is kept as binding2, productPurchaseBinding and purchaseStepBinding for the
     * coachmarks and the purchase styling.
     */
    private fun addProductPurchaseWidget(
        taskDescription: String,
        taskTitle: String,
        captionMap: Map<String, String>?
    ) {
        val tagsLayout = binding.stepsContainer

        binding2 = DataBindingUtil.inflate<TwoTextBinding>(
            layoutInflater,
            R.layout.product_purchase_widget,
            tagsLayout,
            false
        )

        if (step?.canWithdrawParticipation == true) {
            binding2?.labelTextView?.visibility = View.VISIBLE
            binding2?.labelTextView?.setOnClickListener {
                onProductCheckClick(it)
            }
        } else {
            binding2?.labelTextView?.visibility = View.GONE
        }
        binding2?.titleTextView?.setOnClickListener {
            onBuyNowClick(taskDescription, it)
        }
        productPurchaseBinding = binding2
        purchaseStepBinding = binding2
        tagsLayout.addView(binding2?.root)
    }

    private fun refreshSections(configuredWidgets: List<Int>) {
        // The three proof lists are emptied before the rebuild, so the blank entry and the fetched
        // proofs are not added after a previous render's entries.
        pendingProofs.clear()
        proofs.clear()
        captionProofs.clear()
        // Widget codes: 1 and 2 share the upload section, 0 adds the link widget, 3 the caption widget
        for (i in configuredWidgets) {
            if (i == 1 || i == 2) {
                // Codes 1 and 2 share one upload section: [1, 2, 0] builds one upload widget and
                // then the link widget. When no blank entry was added, a second code calls
                // addUploadPlaceholder again, and setupPhotoWidget skips inflating because the
                // widget already exists.
                if (pendingProofs.isEmpty()) {
                    addUploadPlaceholder()
                }
            } else if (i == 0) {
                addLinkWidget()
            } else if (i == 3) {
                addCaptionWidget()
            }
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroy; the binding getter throws outside that window.
     */
    private var _binding: StepDetailBinding? = null

    /**
     * Handles the withdraw label. If the buy-now link was already opened for this step, the
     * product-unavailable dialog is shown; otherwise only a message is shown.
     */
    private fun onProductCheckClick(view: View) {
        val fragment = this
        step?.campaignId?.let { campaignId ->
            trackAnalyticsEvent(
                campaignId,
                step?.id,
                step?.deliverableType,
                "CTA_SD_NA"
            )
        }
        val viewModel = fragment.stepDetailViewModel
        if (viewModel.checkBuyNowClicked(step?.id!!)) {
            fragment.showProductUnavailableDialog()
        }else {
            fragment.showMessage(getString(R.string.product_unavailable_msg))
        }
    }

    /**
     * The buy-now click is recorded before the link is opened, so checkBuyNowClicked later reports
     * true even if opening fails and the exception is only logged.
     */
    private fun onBuyNowClick(link: String, view: View) {
        try {
            step?.campaignId?.let { campaignId ->
                trackAnalyticsEvent(
                    campaignId,
                    step?.id,
                    step?.deliverableType,
                    "CTA_SD_BuyNow"
                )
            }
            step?.id?.let { stepId ->
                stepDetailViewModel.setBuyNowClicked(stepId)
            }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            timber.log.Timber.d(e)
        }
    }

    /**
     * bindStep
     */
    private fun bindStep(item: PersonalCampaignItem.Step?, shouldReset: Boolean = false) {
        // The status label is hidden first and made visible again at the end, unless the purchase
        // is on hold.
        binding.stepMessagingLabel.visibility = View.GONE

        item?.let {
            // step is set again to the item bindStepState already stored. The status branches
            // below set the action button's text, look and click handler, and setStatusText fills
            // the label for NOT_DONE, ACTION_REQUIRED and non-type-20 UNDER_MODERATION steps.
            step = item

            // State-based UI updates
            if (item.status == StepStatus.NOT_DONE.code) {
                binding.stepActionTextView.visibility = View.INVISIBLE
                binding.stepActionTextView.setOnClickListener {
                    onNotDoneStatusClick(it)
                }

                setStatusText(getString(R.string.complete_previous_step), R.color.appOrange)
            } else if (step?.status == StepStatus.ACTION_REQUIRED.code) {
                // The deadline row is handled only while submission is required.
                updateDeadlineView()

                binding.stepActionTextView.visibility = View.VISIBLE
                binding.stepActionTextView.text = getString(R.string.complete_step)
                binding.stepActionTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.stepActionTextView.context,
                        R.color.appBlack
                    )
                )
                setStatusText(getString(R.string.submission_required), R.color.appOrange)
                binding.stepActionTextView.setBackgroundResource(R.drawable.button_bg)
                binding.stepActionTextView.setOnClickListener {
                    onStepActionClick(item, this, it)
                }

                binding.stepActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                // Deliverable types 5 and 20 relabel the button, and onStepActionClick opens their
                // survey link instead of validating proofs.
                if (step?.deliverableType == 5) {
                    binding.stepActionTextView.text = getString(R.string.take_survey)
                }

                if (step?.deliverableType == 20) {
                    binding.stepActionTextView.text = getString(R.string.submit_link)
                }
            } else if (step?.status == StepStatus.COMPLETED.code) {
                binding.stepActionTextView.visibility = View.VISIBLE
                binding.stepActionTextView.text = getString(R.string.status_completed)
                binding.stepActionTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.stepActionTextView.context,
                        R.color.colorAccent
                    )
                )
                binding.stepActionTextView.setOnClickListener {
                    onCompletedStatusClick(it)
                }

                // styleActionButton runs after the accent colour is set, so the completed label
                // ends up gray, as does the under-moderation one; in the rejected branch it runs
                // before the red colour, so red stays.
                styleActionButton()
            } else if (step?.status == StepStatus.UNDER_MODERATION.code) {
                // Under moderation, type 20 keeps an active submit-link button that reopens the
                // survey; other types show a passive status.
                if (step?.deliverableType == 20) {
                    binding.stepActionTextView.visibility = View.VISIBLE
                    binding.stepActionTextView.text = getString(R.string.submit_link)
                    binding.stepActionTextView.setBackgroundResource(R.drawable.button_bg)
                    binding.stepActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.stepActionTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.stepActionTextView.context,
                            R.color.appBlack
                        )
                    )

                    binding.stepActionTextView.setOnClickListener {
                        onViewInstructionsClick(item, this, it)
                    }

                } else {
                    binding.stepActionTextView.text = getString(R.string.status_under_moderation)
                    binding.stepActionTextView.visibility = View.VISIBLE
                    setStatusText(getString(R.string.submission_under_mod_label), R.color.appOrange)

                    binding.stepActionTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.stepActionTextView.context,
                            R.color.appOrange
                        )
                    )

                    binding.stepActionTextView.setOnClickListener {
                        onUnderModerationStatusClick(it)
                    }

                    styleActionButton()

                }

            } else if (step?.status == StepStatus.REJECTED.code) {
                binding.stepActionTextView.visibility = View.VISIBLE
                binding.stepActionTextView.text = getString(R.string.status_rejected)
                binding.stepActionTextView.setOnClickListener {
                    onRejectedStatusClick(it)
                }

                styleActionButton()
                binding.stepActionTextView.setTextColor(
                    ContextCompat.getColor(
                        binding.stepActionTextView.context,
                        R.color.appRed
                    )
                )
            } else {
                binding.stepActionTextView.visibility = View.INVISIBLE
                binding.stepActionTextView.setOnClickListener {
                    onOtherStatusClick(it)
                }
            }

            binding.toolbarTitleTextView.text = item.taskName

            // A single-step campaign passes the total twice; otherwise sortOrder and the total are
            // passed.
            if (item.totalStepCount == 1) {
                binding.stepCountTextView.text =
                    getString(R.string.step_count, item.totalStepCount, item.totalStepCount)
            } else {
                binding.stepCountTextView.text =
                    getString(R.string.step_count, item.sortOrder, item.totalStepCount)
            }

            // Each arrow appears only when the step has an id for that neighbour.
            if (item.nextStepId == null) {
                binding.nextStepImageView.visibility = View.INVISIBLE
            } else {
                binding.nextStepImageView.visibility = View.VISIBLE
                binding.nextStepImageView.setOnClickListener {
                    onNextStepClick(this, it)
                }
            }

            if (item.previousStepId == null) {
                binding.previousStepImageView.visibility = View.INVISIBLE
            } else {
                binding.previousStepImageView.visibility = View.VISIBLE
                binding.previousStepImageView.setOnClickListener {
                    onPreviousStepClick(this, it)
                }
            }

            // Widgets are added to stepsContainer in fieldsOrder order, one per known key; unknown
            // keys add nothing, and a section that is null is skipped. For example, [brief,
            // proof_allowed, buy_now_link] adds the brief section, fetches the proofs and adds the
            // buy-now widget, and the proof sections arrive later with the proof result.
            item.fieldsOrder?.apply {
                var i = 0
                while (i < size) {
                    when {
                        get(i) == "step_instructions_media" -> {
                            item.stepInstructionsMedia?.let { media ->
                                addVideoWidget(media)
                            }
                        }

                        get(i) == "script_instructions" -> {
                            item.scriptInstructions?.let { scriptInstructions ->
                                bindContentData(scriptInstructions, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "read_this" -> {
                            item.readThis?.let { readThis ->
                                bindContentData(readThis, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "terms" -> {
                            item.terms?.let { terms ->
                                bindContentData(terms, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "brief" -> {
                            item.brief?.let { brief ->
                                bindContentData(brief, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "product_review_link" -> {
                            item.productReviewLink?.let { productReviewLink ->
                                bindContentData(productReviewLink, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "product_purchase_link" -> {
                            item.productPurchaseLink?.let { productReviewLink ->
                                bindContentData(productReviewLink, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "other_rules" -> {
                            item.otherRules?.let { otherRules ->
                                bindContentData(otherRules, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "caption" -> {
                            item.caption?.let { caption ->
                                bindContentData(caption, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "campaign_link" -> {
                            item.campaignLink?.let { campaignLink ->
                                bindContentData(campaignLink, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "photo_instructions" -> {
                            item.photoInstructions?.let { photoInstructions ->
                                bindContentData(photoInstructions, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "cta_get_help" -> {
                            item.ctaGetHelp?.let { ctaInstructions ->
                                bindContentData(ctaInstructions, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "survey_link" -> {
                            // For deliverable type 20 the survey section is not shown; its action
                            // button opens the survey link instead.
                            if (item.deliverableType != 20) {
                                item.surveyLink?.let { surveyLink ->
                                    bindContentData(surveyLink, get(i), item.displayNameConfig)
                                }
                            }
                        }

                        get(i) == "hash_tags" -> {
                            // With downloading_references in the order, tags and hashtags are not
                            // added on their own; the media caption carousel is given them as
                            // titles and subtitles.
                            if (!contains("downloading_references")) {
                                item.hashTags?.let { tags ->
                                    addTagsWidget(tags, get(i), item.displayNameConfig)
                                }
                            }
                        }

                        get(i) == "tags" -> {
                            if (!contains("downloading_references")) {
                                item.tags?.let { tags ->
                                    addTagsWidget(tags, get(i), item.displayNameConfig)
                                }
                            }
                        }

                        get(i) == "references" -> {
                            item.references?.let { references ->
                                addPhotoWidget(references, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "campaign_status_media" -> {
                            item.campaignStatusMedia?.let { media ->
                                addPhotoWidget(media, get(i), item.displayNameConfig)
                            }
                        }

                        get(i) == "downloading_references" -> {
                            item.downloadingReferences?.let { photos ->
                                addMediaCaptionWidget(photos, get(i), item.displayNameConfig)
                            }
                        }
                        get(i) == "social_proof" -> {
                            addSocialProofWidget(get(i), item.displayNameConfig)
                        }
                        get(i) == "buy_now_link" -> {
                            item.buyNowLink?.let { campaignLink ->
                                addProductPurchaseWidget(campaignLink, get(i), item.displayNameConfig)
                            }
                        }
                        get(i) == "proof_allowed" -> {
                            // Proofs are fetched only when proofAllowed and both ids are set.
                            if (item.proofAllowed != null) {
                                if ((item.id != null) && (item.campaignId != null))
                                stepDetailViewModel.fetchProofs(item.campaignId!!.toInt(), item.id!!)
                            }
                        }
                    }

                    i++
                }
            }

            // Coachmarks start from flags. On an ACTION_REQUIRED step 3128, coach_mfmm_step is
            // observed: false starts the instructions prompt and true checks the Instagram
            // connection. On an ACTION_REQUIRED step with a buy-now link, a false
            // coach_product_purchase_step starts the prompt.
            if (item.id == 3128 && step?.status == StepStatus.ACTION_REQUIRED.code) {
                coachmarkViewModel.value.observeFlag("coach_mfmm_step")
                    .observe(viewLifecycleOwner) { value ->
                        onPermissionResult(this, value)
                    }

            } else if (!item.buyNowLink.isNullOrBlank()) {
                if (step?.status == StepStatus.ACTION_REQUIRED.code) {
                    coachmarkViewModel.value.observeFlag("coach_product_purchase_step")
                        .observe(viewLifecycleOwner) { value ->
                            onPermissionDenied(this, value)
                        }

                }
            }

        }
        // purchaseStatus 1 puts the step on hold: the hold overlay takes the taps, the buy button
        // turns gray, and the early return keeps the status label hidden.
        if (step?.purchaseStatus != null) {
            if (step?.purchaseStatus == 1) {
                binding.stepMessagingLabel.visibility = View.GONE
                binding.holdStepConstraintLayout.visibility = View.VISIBLE
                binding.holdStepView.visibility = View.VISIBLE
                productPurchaseBinding?.titleTextView?.context?.let { context ->
                    productPurchaseBinding?.titleTextView?.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.round_darkgray_border_lightgray_bg
                        )
                    productPurchaseBinding?.titleTextView?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_899A96
                        )
                    )
                }

                binding.holdStepView.setOnClickListener {
                    onPurchaseDoneClick(it)
                }

                return
            }
        }

        // In every other case the overlay is removed, the label is shown and the buy button is
        // styled green.
        binding.stepMessagingLabel.visibility = View.VISIBLE
        binding.holdStepConstraintLayout.visibility = View.GONE
        binding.holdStepView.visibility = View.GONE
        productPurchaseBinding?.titleTextView?.context?.let { context ->
            productPurchaseBinding?.titleTextView?.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.green_brorder_bg
                )
            productPurchaseBinding?.titleTextView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.appGreen
                )
            )
        }
    }

    private var productPurchaseBinding: TwoTextBinding? = null

    // Taps on the status button repeat the status line the step shows.
    private fun onNotDoneStatusClick(view: View) = showMessage(getString(R.string.complete_previous_step))

    private fun onCompletedStatusClick(view: View) = showMessage(getString(R.string.status_completed))

    private fun onUnderModerationStatusClick(view: View) =
        showMessage(getString(R.string.submission_under_mod_label))

    // A rejected step scrolls down to the rejected proofs to edit.
    private fun onRejectedStatusClick(view: View) = onScrollDownClick(view)

    // The button is hidden for other statuses.
    private fun onOtherStatusClick(view: View) {}

    // The hold overlay takes the taps so that a step whose purchase is being checked can't be
    // edited.
    private fun onPurchaseDoneClick(view: View) {}

    // Deliverable type 1: the link rows are rebuilt from the replaced proof list.
    private fun createProofViews() {
        // Rows are removed first so the rebuild does not duplicate them.
        bodyBinding?.rowLayout?.removeAllViews()
        proofs.forEach { addProofView(it) }
    }

    // Saves an uploaded file as a proof of the current step: videos are stored under
    // media/video/ (url type 2), photos as url type 0.
    private fun uploadProof(uri: Uri, url: String) {
        val campaignId = step?.campaignId
        val stepId = step?.id
        if (campaignId != null && stepId != null) {
            // The Uri is percent-decoded first, so an encoded path still counts as video:
            // "user%2Fx%2Fmedia%2Fvideo%2Fclip" decodes to "user/x/media/video/clip", which
            // contains /media/video/ and gives url type 2.
            val urlType = if (Uri.decode(uri.toString()).contains("/media/video/")) 2 else 0
            stepDetailViewModel.createProof(ProofRequest(campaignId, stepId, urlType, url))
        }
    }

    /**
     * Adds a three-column reference grid for the field, titled from displayNameConfig, with
     * mediaClickListener handling taps. The binding is local, so each call adds a new widget and
     * the fragment keeps no reference to it.
     */
    private fun addPhotoWidget(
        list: List<PersonalCampaignItem.MediaData>,
        name: String?,
        title: Map<String, String>?
    ) {
        val tags: ViewGroup = binding.stepsContainer

        val inflater = layoutInflater
        val photoWidgetBinding = DataBindingUtil.inflate<MultiSectionBinding>(
            inflater,
            R.layout.photo_widget, tags, false
        )

        val layoutManager = GridLayoutManager(requireContext(), 3)
        photoWidgetBinding.secondList.layoutManager = layoutManager
        val spaceSize = resources.getDimensionPixelSize(R.dimen.space_10)
        photoWidgetBinding.secondList.addItemDecoration(SpacingDecoration(spaceSize))

        photoWidgetBinding.sectionTitle.visibility = View.VISIBLE

        photoWidgetBinding.sectionTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        if (title != null && name != null) {
            photoWidgetBinding.sectionTitle.text = title[name]
        }

        val mediaAdapter =
            com.selvilor.mymoney.campaign.MediaGridAdapter(
                list as MutableList<PersonalCampaignItem.MediaData>,

                mediaClickListener
            )
        photoWidgetBinding.secondList.adapter = mediaAdapter

        val addButtonView = photoWidgetBinding.root
        tags.addView(addButtonView)
    }

    private var bottomBarBinding: AbstractTextImageBinding? = null

    /**
     * Handles the completion dialog's answer. success presses the action button, so the normal
     * complete-step path runs; nextStep and previousStep open that step; later leaves the screen
     * with isSubmitting set, so no dialog is raised on the way out.
     */
    private fun onCompleteStepResult(
        fragment: StepDetailFragment,
        requestKey: String,
        result: Bundle
    ) {
        when (result.getString("status")) {
            "success" -> {
                fragment.binding.stepActionTextView.performClick()
            }

            "nextStep" -> {
                fragment.step?.nextStepId?.let {
                    fragment.replaceWithStepDetail(it)
                }
            }

            "previousStep" -> {
                fragment.step?.previousStepId?.let {
                    fragment.replaceWithStepDetail(it)
                }
            }

            "later" -> {
                fragment.isSubmitting = true
                fragment.activity?.onBackPressed()
            }
        }
    }

    /**
     * Needs every content section to be read. Survey types 5 and 20 open the first survey link in
     * WebviewActivity; other types pass validateProofs and are then completed with
     * CompleteStepRequest.
     */
    private fun onStepActionClick(step: PersonalCampaignItem.Step, fragment: StepDetailFragment, view: View) {
        step.id?.let { id ->
            if (!fragment.areAllLinksChecked()) {
                fragment.showMessage("Please read all the instruction sections before proceeding")
            } else {
                if (fragment.step?.deliverableType == 5 || fragment.step?.deliverableType == 20) {
                    fragment.step?.surveyLink?.instructions?.let {
                        if (it.isNotEmpty()) {
                            val intent = Intent(
                                fragment.context,
                                WebviewActivity::class.java
                            ).apply {
                                val surveyLink = fragment.step?.surveyLink
                                this.putExtra(
                                    "url",
                                    surveyLink!!.instructions!!.get(0)
                                )
                            }
                            // Launched through proofPickerLauncher, so a RESULT_OK return
                            // refetches the proofs in onUploadResult.
                            fragment.proofPickerLauncher.launch(intent)
                        }
                    }
                } else {
                    if (fragment.validateProofs()) {
                        fragment.step?.campaignId?.let {
                            fragment.trackAnalyticsEvent(
                                it,
                                fragment.step?.id,
                                fragment.step?.deliverableType,
                                "CTA_SD_CompleteStep"
                            )
                        }
                        fragment.stepDetailViewModel.completeStep(
                            CompleteStepRequest
                                (StepId = id)
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds the social proof widget, with its text taken from displayNameConfig under the field
     * key.
     */
    private fun addSocialProofWidget(
        headerText: String?,
        textMap: Map<String, String>?
    ) {
        val pageLayout = this.binding.stepsContainer
        val binding = DataBindingUtil.inflate<ImageTextBinding>(
            this.layoutInflater,
            R.layout.social_proof_widget,
            pageLayout, false
        )
        if (textMap != null && headerText != null) {
            binding.labelText.setText(textMap[headerText])
        }
        pageLayout.addView(binding.root)
    }

    /**
     * With no submission date the deadline row is hidden. Two days or more shows static text such
     * as " 3 days"; under two days a per-second countdown starts.
     */
    private fun updateDeadlineView() {
        if (step?.submissionDate == null) {
            this.binding.submissionDateContainer.setVisibility(View.GONE)
        } else {
            this.binding.submissionDateContainer.setVisibility(View.VISIBLE)
            if (getTimeRemaining().contains("days")) {
                this.binding.submissionTimeLeftTextView.setText(getTimeRemaining())
            } else {
                startCountdown()
            }
        }
    }

    /**
     * Button for type 20 steps under moderation: after the read check, it opens the first survey
     * link again in WebviewActivity.
     */
    private fun onViewInstructionsClick(step: PersonalCampaignItem.Step, fragment: StepDetailFragment, view: View) {
        step.id?.let { id ->
            if (!fragment.areAllLinksChecked()) {
                fragment.showMessage("Please read all the instruction sections before proceeding")
            } else {
                fragment.step?.surveyLink?.instructions?.let {
                    if (it.isNotEmpty()) {
                        val intent = Intent(
                            fragment.context,
                            WebviewActivity::class.java
                        ).apply {
                            val surveyLink = fragment.step?.surveyLink
                            this.putExtra(
                                "url",
                                surveyLink!!.instructions!!.get(0)
                            )
                        }
                        fragment.proofPickerLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Adds the field's chips to the shared tags widget, which is inflated on the first call only.
     */
    private fun addTagsWidget(
        data: PersonalCampaignItem.ContentData,
        text: String?,
        textMap: Map<String, String>?
    ) {
        val pageLayout = this.binding.stepsContainer
        if (this.footerBinding == null) {
            this.footerBinding = DataBindingUtil.inflate<ReferEarnBaseBinding>(
                this.layoutInflater,
                R.layout.tags_hashtags_widget,
                pageLayout, false
            )
            if (textMap != null && text != null) {
                this.footerBinding?.countText?.setText(textMap[text])
            }
            pageLayout.addView(this.footerBinding?.root)
        }
        data.instructions?.let {
            for (p in 0 until it.size) {
                val inflater = DataBindingUtil.inflate<HeaderTextBinding>(
                    this.layoutInflater,
                    R.layout.item_tags_hashtags, pageLayout, false
                )
                inflater.headerText.text = it[p]
                this.footerBinding?.contentLayout?.addView(inflater.root)
            }
        }
        // The copy listener is replaced on each call, so the last key wins: with fieldsOrder
        // [hash_tags, tags] the toast says "Copied Tags" while the chips of both lists are copied.
        this.footerBinding?.titleText?.setOnClickListener { view1 -> onCopyTagClick(this, text, view1) }
    }

    private fun onCopyTagClick(fragment: StepDetailFragment, headerText: String?, view: View) {
        fragment.step?.campaignId?.let {
            fragment.trackAnalyticsEvent(
                it,
                fragment.step?.id,
                fragment.step?.deliverableType,
                "CTA_SD_CopyTag"
            )
        }
        fragment.copyCaptionText(headerText.orEmpty(), fragment.footerBinding?.contentLayout)
    }

    /**
     * Adds the instructional video card; bottomBarBinding keeps only the latest card.
     */
    private fun addVideoWidget(videoUrl: String?) {
        val pageLayout = this.binding.stepsContainer
        this.bottomBarBinding = DataBindingUtil.inflate<AbstractTextImageBinding>(
            this.layoutInflater,
            R.layout.video_widget, pageLayout, false
        )
        val root = this.bottomBarBinding?.root
        root?.setOnClickListener { view ->
            onInstructionalVideoClick(this, videoUrl, view)
        }
        pageLayout.addView(root)
    }

    /**
     * Logs the tap, then plays the URL in VideoPlayerActivity; a blank URL shows a message
     * instead.
     */
    private fun onInstructionalVideoClick(
        fragment: StepDetailFragment,
        videoUrl: String?,
        view: View
    ) {
        fragment.step?.campaignId?.let {
            fragment.trackAnalyticsEvent(it, fragment.step?.id, fragment.step?.deliverableType, "CTA_SD_InstructionalVideo")
        }
        if (videoUrl.isNullOrBlank()) {
            fragment.showMessage("Video Url is empty")
        } else {
            val intent = Intent(fragment.activity, VideoPlayerActivity::class.java).apply {
                putExtra("origin", "stepInstructionVideo")
                putExtra("url", videoUrl)
            }
            fragment.startActivity(intent)
        }
    }

    /**
     * If the last fetch has status-0 proofs, the user is asked first through the completion
     * dialog, whose nextStep answer opens the next step; otherwise the next step opens directly.
     */
    private fun onNextStepClick(fragment: StepDetailFragment, view: View) {
        fragment.step?.campaignId?.let {
            fragment.trackAnalyticsEvent(it, fragment.step?.id, fragment.step?.deliverableType, "CTA_SD_NextStep")
        }
        if (fragment.getUnfilteredProofs().isNotEmpty()) {
            fragment.showCompleteStepDialog("nextStep")
        } else {
            fragment.step?.nextStepId?.let {
                fragment.replaceWithStepDetail(it)
            }
        }
    }

    /**
     * Up to API 29 the download needs WRITE_EXTERNAL_STORAGE, so without it the permission is
     * requested and the download waits for onRequestPermissionsResult; on newer versions the
     * download starts at once. The activity must be a BaseActivity.
     */
    private fun openWithStoragePermission(link: String) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                activity?.let {
                    it as BaseActivity
                    it.downloadFile(link)
                }
            } else {
                // Requested through the fragment, so the answer comes back to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode
                )
            }
        } else {
            activity?.let {
                it as BaseActivity
                it.downloadFile(link)
            }
        }
    }

    private fun onPreviousStepClick(fragment: StepDetailFragment, view: View) {
        fragment.step?.campaignId?.let {
            fragment.trackAnalyticsEvent(it, fragment.step?.id, fragment.step?.deliverableType, "CTA_SD_PreviousStep")
        }
        if (fragment.getUnfilteredProofs().isNotEmpty()) {
            fragment.showCompleteStepDialog("previousStep")
        } else {
            fragment.step?.previousStepId?.let {
                fragment.replaceWithStepDetail(it)
            }
        }
    }

    /**
     * Handles the result of an activity launched through activityResultLauncher: type 20 steps get
     * a thank-you message, and RESULT_OK refetches the step.
     */
    private fun onSubmitResult(
        fragment: StepDetailFragment,
        result: ActivityResult
    ) {
        try {
            if (fragment.step?.campaignId != null && fragment.step?.deliverableType == 20) {
                fragment.showMessage("Thank you for submitting the link. To exit this screen, click on the back arrow on the top left.")
            }
        } catch (e: Exception) {
            Logger.d(e)
        }

        if (result.resultCode == Activity.RESULT_OK) {
            fragment.stepDetailViewModel.fetchStepDetail()
        }
    }

    /**
     * Reacts to the coach_mfmm_step flag: false starts the instructions prompt, and true asks for
     * the Instagram connection status, which onProfileStateChanged handles.
     */
    private fun onPermissionResult(fragment: StepDetailFragment, isUsage: Boolean) {
        if(!isUsage) {
            fragment.showInstructionsPrompt()
        } else {
            fragment.stepDetailViewModel.checkInstagramConnectStatus()
        }
    }

    /**
     * Gives the action button the passive status look: 18 sp text, no background and gray text.
     */
    private fun styleActionButton() {
        this.binding.stepActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        this.binding.stepActionTextView.setBackgroundResource(R.color.transparent)
        this.binding.stepActionTextView.setTextColor(
            ContextCompat.getColor(
                this.binding.stepActionTextView.getContext(),
                R.color.appGray
            )
        )
    }

    /**
     * Reacts to the coach_product_purchase_step flag: false starts the instructions prompt, and
     * true does nothing.
     */
    private fun onPermissionDenied(fragment: StepDetailFragment, isUsage: Boolean) {
        if(!isUsage)
            fragment.showInstructionsPrompt()
    }

    /**
     * Type 20 steps never show the status label; for other types it shows the text in the given
     * colour.
     */
    private fun setStatusText(status: String, colorRes: Int) {
        if (step?.deliverableType == 20) {
            this.binding.stepMessagingLabel.setVisibility(View.GONE)
            return
        }
        this.binding.stepMessagingLabel.setVisibility(View.VISIBLE)
        this.binding.stepMessagingLabel.setText(status)
        this.binding.stepMessagingLabel.setTextColor(ContextCompat.getColor(this.binding.stepMessagingLabel.getContext(), colorRes))
    }

    private fun onInstagramPromptClick(
        fragment: StepDetailFragment,
        prompt: MaterialTapTargetPrompt,
        state: Int
    ) {
        // State 3 or 6, focal press or dismissal as noted for the other prompts, moves on to the
        // complete-step prompt.
        if (state == 3 || state == 6) {
            fragment.showCompleteStepCoachmark()
        }
    }

    /**
     * Second prompt of the step 3128 chain: it highlights the link widget and then leads to the
     * complete-step prompt. Nothing is shown without the link widget.
     */
    private fun showInstagramPostPrompt() {
        if (bodyBinding != null) {
            try {
                val view = bodyBinding!!.root
                MaterialTapTargetPrompt.Builder(this)
                    .setTarget(view)
                    .setPrimaryText("")
                    .setBackgroundColour(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.coachmarkBg))
                    .setPrimaryTextColour(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.white))
                    .setAutoDismiss(true)
                    .setAutoFinish(true)
                    .setPromptBackground(RectanglePromptBackground())
                    .setPromptFocal(RectanglePromptFocal())
                    .setSecondaryText("Create an Instagram post and submit your post link here")
                    .setPromptStateChangeListener({ prompt, state -> onInstagramPromptClick(this, prompt, state) })
                    .show()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    private fun showCompleteStepDialog(actionItem: String) {
        completeStepDialog = CompleteStepDialogFragment()
        val bundle = Bundle()
        step?.campaignId?.let { campaignId ->
            bundle.putInt(
                "campaignId", campaignId
            )
        }
        bundle.putString("actionItem", actionItem)
        // The answer arrives on the shared interactionResult key. setFragmentResultListener keeps
        // one listener per key, so the last dialog shown decides which handler receives the
        // result.
        childFragmentManager.setFragmentResultListener("interactionResult", this) { requestKey, result ->
            onCompleteStepResult(
                this,
                requestKey,
                result
            )
        }
        completeStepDialog?.arguments = bundle
        completeStepDialog?.show(childFragmentManager, "CompleteStep")
    }

    /**
     * First prompt of both chains: it highlights the section that addContentWidget tagged "brief",
     * then onStepCoachmarkPrompt picks the next prompt.
     */
    private fun showInstructionsPrompt() {
        try {
            val target: View? = this.binding.scrollView.findViewWithTag<View>("brief")
            MaterialTapTargetPrompt.Builder(this)
                .setTarget(target)
                .setPrimaryText("")
                .setBackgroundColour(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.coachmarkBg))
                .setPrimaryTextColour(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.white))
                .setAutoDismiss(true)
                .setAutoFinish(true)
                .setPromptBackground(RectanglePromptBackground())
                .setPromptFocal(RectanglePromptFocal())
                .setSecondaryText(
                    "Read all the instructions carefully to understand the campaign requirements"
                )
                .setPromptStateChangeListener({ prompt, state -> onStepCoachmarkPrompt(prompt, state) })
                .show()
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * Shown when onLoadFlagChanged receives false; campaign and step ids are passed when they are
     * present.
     */
    private fun showInstagramConnectSheet() {
        // The sheet's shown flag is set before the sheet is created and shown.
        stepDetailViewModel.updateStepDetailInstagramBottomsheetFlag()
        val sheet = InstagramConnectStepDetailBottomSheet()
        val bundle = Bundle()
        step?.campaignId?.let { campaignId ->
            bundle.putInt("campaignId", campaignId)
        }
        step?.id?.let { stepId ->
            bundle.putInt("stepId", stepId)
        }
        sheet.arguments = bundle
        sheet.show(childFragmentManager, "Instagram")
    }

    lateinit var clipboard: ClipboardManager

    private var formBinding: FormBinding? = null

    /**
     * Purchase widget used as the purchase coachmark's target and as the scroll position in
     * onStepCoachmarkPrompt.
     */
    private var purchaseStepBinding: TwoTextBinding? = null

    private val onMediaItemAction: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit = mediaClickListener

    private val onProofItemAction: (View, Int, List<UploadedProof.Proof>) -> Unit = onProofPhotoClick

    private lateinit var firstResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var secondResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Builds and shows the product-unavailable dialog with the step's ids; its answer reaches
     * onProductUnavailableResult through interactionResult.
     */
    private fun showProductUnavailableDialog() {
        productUnavailableDialog = ProductUnavailableDialogFragment()
            .also { dialog ->
                dialog.arguments = android.os.Bundle().apply {
                    step?.campaignId?.let { putInt("campaignId", it) }
                    step?.id?.let { putInt("stepId", it) }
                }
                childFragmentManager.setFragmentResultListener("interactionResult", this) { requestKey, result ->
                    onProductUnavailableResult(requestKey, result)
                }
                dialog.show(childFragmentManager, "ProductUnavailable")
            }
    }

    /**
     * Builds and shows the purchase dialog the same way; its answer goes to
     * onPurchaseDialogResult.
     */
    private fun showPurchaseProductDialog() {
        purchaseProductDialog = PurchaseProductDialogFragment()
            .also { dialog ->
                dialog.arguments = android.os.Bundle().apply {
                    step?.campaignId?.let { putInt("campaignId", it) }
                    step?.id?.let { putInt("stepId", it) }
                }
                childFragmentManager.setFragmentResultListener("interactionResult", this) { requestKey, result ->
                    onPurchaseDialogResult(requestKey, result)
                }
                dialog.show(childFragmentManager, "PurchaseProduct")
            }
    }

    /**
     * Builds and shows the reminder dialog the same way; its answer goes to
     * onSubmissionReminderResult.
     */
    private fun showSubmissionReminderDialog() {
        submissionReminderDialog = SubmissionReminderDialogFragment()
            .also { dialog ->
                dialog.arguments = android.os.Bundle().apply {
                    step?.campaignId?.let { putInt("campaignId", it) }
                    step?.id?.let { putInt("stepId", it) }
                }
                childFragmentManager.setFragmentResultListener("interactionResult", this) { requestKey, result ->
                    onSubmissionReminderResult(requestKey, result)
                }
                dialog.show(childFragmentManager, "SubmissionReminder")
            }
    }

    /**
     * Second prompt of the purchase chain: it highlights the buy-now button, then
     * onPurchaseCoachmarkPrompt scrolls down and shows the screenshot prompt.
     */
    private fun showPurchaseCoachmark() {
        try {
            if (purchaseStepBinding != null) {
                MaterialTapTargetPrompt.Builder(this)
                    .setTarget(purchaseStepBinding?.titleTextView)
                    .setPrimaryText("")
                    .setBackgroundColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.coachmarkBg))
                    .setPrimaryTextColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.white))
                    .setAutoDismiss(true)
                    .setAutoFinish(true)
                    .setPromptBackground(RectanglePromptBackground())
                    .setPromptFocal(RectanglePromptFocal())
                    .setSecondaryText("Once you\u2019re confident that you meet the product purchase criteria, click here to purchase the product.")
                    .setPromptStateChangeListener { prompt, state -> onPurchaseCoachmarkPrompt(prompt, state) }
                    .show()
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * Shared closing prompt: it highlights the action button, and onCoachmarkPurchaseStep then
     * finishes the chain for the current step.
     */
    private fun showCompleteStepCoachmark() {
        try {
            MaterialTapTargetPrompt.Builder(this)
                .setTarget(binding.stepActionTextView)
                .setPrimaryText("")
                .setBackgroundColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.coachmarkBg))
                .setPrimaryTextColour(ContextCompat.getColor(binding.stepsContainer.context, R.color.white))
                .setAutoDismiss(true)
                .setAutoFinish(true)
                .setPromptBackground(RectanglePromptBackground())
                .setPromptFocal(RectanglePromptFocal())
                .setSecondaryText("Click on Complete Step after adding your link and get one step closer to earning Rs.200!")
                .setPromptStateChangeListener { prompt, state -> onCoachmarkPurchaseStep(prompt, state) }
                .show()
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    // Refreshes the given sections, then the proofs if a new list was given
    private fun refreshProofs(list: List<UploadedProof.Proof>?, list1: List<Int>) {
        refreshSections(list1)
        // Without a proof list, only the empty sections are built.
        list?.let {
            updateProofs(it)
        }
    }

    /**
     * A null campaignStepId or deliverableType makes the !! throw inside the try. The event is then
     * skipped entirely, not logged with missing fields. The same applies if the activity is not a
     * BaseActivity.
     */
    private fun trackAnalyticsEvent(campaignId: Int, campaignStepId: Int?, deliverableType: Int?, action: String) {
        val map = HashMap<String, Any>()
        try {
            map["CampaignID"] = campaignId
            map["StepID"] = campaignStepId!!
            map["DeliverableType"] = deliverableType!!
            (activity as BaseActivity).analyticsManager.trackEventWithParams(action, map)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * The binding is inflated first because init and every listener use it. The observers are
     * registered before the fetch so that its result is observed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step_detail, container, false)
        val view = binding.root
        init(savedInstanceState)

        isSubmitting = false

        // Observers and the fetch run only when arguments exist; a Bundle without STEP_ID gives 0
        // from getInt, which then becomes the stepIndex.
        arguments?.getInt("STEP_ID")?.let { stepId ->
            stepDetailViewModel.stepIndex = stepId
            observeViewModel()
            stepDetailViewModel.fetchStepDetail()
        }

        binding.backArrowImageView.setOnClickListener {
            onBackPressedClick(it)
        }

        binding.scrollActionCardView.setOnClickListener {
            onScrollDownClick(it)
        }

        // Every scroll change checks again whether the bottom card should show.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            updateScrollButtonVisibility()
        }

        binding.getHelpButton.setOnClickListener {
            showGetHelpDialog(it)
        }

        return view
    }

    /**
     * Runs after the instructions prompt. An ACTION_REQUIRED step 3128 scrolls down and shows the
     * Instagram link prompt; a step with a buy-now link scrolls to the purchase widget and shows
     * the purchase prompt; for other steps the chain ends.
     */
    private fun onStepCoachmarkPrompt(
        state: MaterialTapTargetPrompt,
        primaryState: Int
    ) {
        when (primaryState) {
            // Focal tap or dismissal
            3, 6 -> {
                if (step?.id == 3128 && step?.status == StepStatus.ACTION_REQUIRED.code) {
                    binding.scrollView.post {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                    showInstagramPostPrompt()
                } else {
                    val link = step?.buyNowLink
                    if (link != null && !link.isBlank()) {
                        purchaseStepBinding?.root?.let {
                            binding.scrollView.smoothScrollTo(0, it.top)
                        }
                        // Proceed with the purchase coachmark
                        showPurchaseCoachmark()
                    }
                }
            }
        }
    }

    /**
     * Runs after the complete-step prompt. An ACTION_REQUIRED step 3128 scrolls to the top and
     * shows the video prompt 400 ms later; a step with a buy-now link sets
     * coach_product_purchase_step to true.
     */
    private fun onCoachmarkPurchaseStep(
        state: MaterialTapTargetPrompt,
        primaryState: Int
    ) {
        when (primaryState) {
            // Focal tap or dismissal
            3, 6 -> {
                if (step?.id == 3128 && step?.status == StepStatus.ACTION_REQUIRED.code) {
                    binding.scrollView.post {
                        binding.scrollView.fullScroll(View.FOCUS_UP) // Scroll to top
                    }

                    // Show the video coachmark after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        showVideoCoachmark()
                    }, 400)
                } else {
                    val link = step?.buyNowLink
                    if (link != null && !link.isBlank()) {
                        coachmarkViewModel.value.updateCoachmarkFlag("coach_product_purchase_step", true)
                    }
                }
            }
        }
    }

    /**
     * After the purchase prompt the view scrolls down, and the screenshot prompt follows.
     */
    private fun onPurchaseCoachmarkPrompt(
        state: MaterialTapTargetPrompt,
        primaryState: Int
    ) {
        when (primaryState) {
            // Focal tap or dismissal
            3, 6 -> {
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }

                // Proceed with the screenshot coachmark
                showScreenshotCoachmark()
            }
        }
    }

    /**
     * The timer is cancelled so no later tick writes to the view; the binding is dropped here in
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        _binding = null
    }

    /**
     * success records the buy-now click and opens the link, with errors only logged; later leaves
     * the screen with isSubmitting set.
     */
    private fun onPurchaseDialogResult(requestKey: String, result: android.os.Bundle) {
        when (result.getString("status")) {
            "success" -> {
                try {
                    step?.id?.let {
                        stepDetailViewModel.setBuyNowClicked(it)
                    }
                    val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(step?.buyNowLink))
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.d(e)
                }
            }
            "later" -> {
                isSubmitting = true
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Only success acts, cancelling the application for the step's campaign; cancelResultLiveData
     * results go to onFinishStateChanged.
     */
    private fun onProductUnavailableResult(requestKey: String, result: android.os.Bundle) {
        when (result.getString("status")) {
            "success" -> {
                step?.campaignId?.let {
                    stepDetailViewModel.cancelApplication(it)
                }
            }
        }
    }

    /**
     * success keeps the user on the step; later leaves the screen with isSubmitting set.
     */
    private fun onSubmissionReminderResult(requestKey: String, result: android.os.Bundle) {
        when (result.getString("status")) {
            "success" -> {}
            "later" -> {
                isSubmitting = true
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Returns whether a dialog was opened. Nothing opens when isPaused is 1, while the completion
     * dialog or (on step 3128) the reminder dialog is visible, or after a later answer. Otherwise,
     * in this order: status-0 proofs open the completion dialog; an ACTION_REQUIRED step 3128 with
     * none opens the reminder; an ACTION_REQUIRED buy-now step whose link was not opened yet opens
     * the purchase dialog.
     */
    fun handleCompletionDialogs(): Boolean {
        val paused = step?.isPaused == 1
        if (!paused &&
            completeStepDialog?.isVisible != true &&
            !(step?.id == 3128 &&
            submissionReminderDialog?.isVisible == true) && !isSubmitting) {
            if (getUnfilteredProofs().isNotEmpty()) {
                showCompleteStepDialog("")
                return true
            } else if (step?.id == 3128 && step?.status == StepStatus.ACTION_REQUIRED.code && getUnfilteredProofs().isEmpty()) {
                showSubmissionReminderDialog()
                return true
            } else if ((!step?.buyNowLink.isNullOrBlank() &&
                        step?.status == StepStatus.ACTION_REQUIRED.code)) {
                if (!stepDetailViewModel.checkBuyNowClicked(step?.id!!)) {
                    showPurchaseProductDialog()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Code 42 is the request openFilePicker uses, and a picked document goes to uploadImage. A
     * cancelled pick or any other code goes to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                uploadImage(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Retries the pending download after the permission is granted; a denial or an empty result
     * does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWithStoragePermission(pendingLink)
            }
        }
    }

    /**
     * The helpers in the companion take the fragment as a parameter and reach its private members
     * through it.
     */
    companion object {

        const val ARG_CAMPAIGN_STEP = "campaign_step"
        const val ARG_BROWSE_PRODUCT = "ARG_BROWSE_PRODUCT"

        /**
         * Companion version of the proof-creation handler: on success it only refetches the
         * proofs, and it needs both step ids.
         */
        private fun observeCompletionState(fragment: StepDetailFragment, it: Resource<*>) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    (fragment.activity as AppCompatActivity).setNotTouchable()
                    fragment.binding.progressBar.showProgressBar()
                }
                Resource.Status.SUCCESS -> {
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()
                    fragment.getStepDetailViewModel().fetchProofs(fragment.step?.campaignId!!,fragment.step?.id!!)
                }
                Resource.Status.ERROR -> {
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    fragment.binding.progressBar.hideProgressBar()
                    (fragment.activity as BaseActivity).clearNotTouchable()
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as BaseActivity).logout()
                }
            }
        }

        /**
         * Companion version of the upload handler: it builds a proof from the String result, with
         * url type 2 when the text contains /media/video/ without any decoding.
         */
        private fun observeProofUploadState(fragment: StepDetailFragment,it: Resource<String>) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    (fragment.activity as AppCompatActivity).setNotTouchable()
                    fragment.binding.progressBar.showProgressBar()
                }
                Resource.Status.SUCCESS -> {
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()

                    var proofMetaData: ProofRequest ?= null
                    fragment.step?.campaignId?.let { campaignId ->
                        fragment.step?.id?.let { stepId ->
                            proofMetaData = ProofRequest(
                                campaignId
                                , stepId
                                , if (it.data.toString().contains("/media/video/")) 2 else 0
                                , it.data.toString()
                            )
                        }
                    }

                    proofMetaData?.let { it1 -> fragment.getStepDetailViewModel().createProof(it1)}
                }
                Resource.Status.ERROR -> {
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    fragment.binding.progressBar.hideProgressBar()
                    (fragment.activity as BaseActivity).clearNotTouchable()
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as BaseActivity).logout()
                }
            }

        }

        /**
         * Link submission for rows built by addProofView. Blank text is refused. On step 3128 the
         * text must contain an Instagram host and must not be a bare profile link once the query
         * and trailing slash are cut. A tagged row updates its proof; an untagged one creates a
         * url type 1 proof.
         */
        private fun submitLink(linkItem: SearchBarBinding, fragment: StepDetailFragment, view: View?) {
            if(linkItem.inputEditText.text.isNullOrBlank()){
                fragment.showMessage("Invalid Link")
            } else {
                val campaignId = fragment.step?.campaignId
                val stepId = fragment.step?.id
                if (campaignId != null && stepId != null) {
                    if(fragment.step?.id == 3128){
                        val instagramLink = linkItem.inputEditText.text.toString()
                        if(instagramLink.contains("instagr.com", true) || instagramLink.contains("instagram.com", true) || instagramLink.contains("instagr.am", true)) {
                            val newinstagramLink = instagramLink.split("?")[0]
                            var instaLinkFinal = newinstagramLink
                            if (instaLinkFinal.endsWith("/")) {
                                instaLinkFinal = instaLinkFinal.substring(0, instaLinkFinal.length - 1)
                            }
                            // A bare profile link matches this pattern and is rejected
                            val pattern: Pattern = Pattern.compile("(?:(?:http|https):\\/\\/)?(?:www.)?(?:instagram.com|instagr.am|instagr.com)\\/([a-zA-Z0-9_.]+)")
                            if(pattern.matcher(instaLinkFinal).matches()){
                                fragment.showMessage("Not a valid instagram post link")
                                return
                            }
                        }else {
                            fragment.showMessage("Please enter a valid instagram link")
                            return
                        }
                    }
                    fragment.trackAnalyticsEvent(campaignId,stepId,fragment.step?.deliverableType,"CTA_SD_TextBoxSubmit")
                    if( linkItem.titleTextView.tag != null) {
                        fragment.getStepDetailViewModel().updateProof(linkItem.titleTextView.tag as Int,ProofRequest(campaignId, stepId, 1, linkItem.inputEditText.text.toString()))
                    }else {
                        val input = linkItem.inputEditText.text.toString()
                        fragment.getStepDetailViewModel().createProof(
                            ProofRequest(campaignId, stepId, 1, input)
                        )
                    }
                }
            }
        }

        // Asks for the Instagram connection when the profile has no Instagram user name
        // and no approval is pending.
        private fun onProfileStateChanged(fragment: StepDetailFragment, event: Event<Resource<BaseResponse<UserDetailResult>>>) {
            val resource = event.getContentIfNotHandled()
            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> {
                        val activity = fragment.activity as AppCompatActivity
                        setNotTouchable(activity)
                        val bar = fragment.binding.progressBar
                        showProgressBar(bar)
                    }

                    Status.SUCCESS -> {
                        val activity = fragment.activity as AppCompatActivity
                        clearNotTouchable(activity)
                        val bar = fragment.binding.progressBar
                        hideProgressBar(bar)
                        val response = resource.data
                        // The first result's social profile decides: a blank Instagram user name
                        // with no pending approval starts observing observeInstagramConnected.
                        if (response?.data?.result?.get(0)?.socialProfile?.instaGramUserName.isNullOrBlank() && response?.data?.result?.get(0)?.socialProfile?.instaHandleApprovalPending != "1") {
                            fragment.stepDetailViewModel.observeInstagramConnected().observe(fragment.viewLifecycleOwner) { loadFlag: Boolean ->
                                onLoadFlagChanged(fragment, loadFlag)
                            }
                        }
                    }
                    Status.ERROR -> {
                        val message = resource.message
                        if (message != null) {
                            fragment.showMessage(message)
                        }
                        val activity = fragment.activity as AppCompatActivity
                        clearNotTouchable(activity)
                        val bar2 = fragment.binding.progressBar
                        hideProgressBar(bar2)
                    }
                    Status.AUTHENTICATION_FAILURE -> {
                        val bar3 = fragment.binding.progressBar
                        hideProgressBar(bar3)
                        val activity2 = fragment.activity as BaseActivity
                        clearNotTouchable(activity2)
                        val message2 = resource.message
                        if (message2 != null) {
                            fragment.showMessage(message2)
                        }

                        val baseActivity = fragment.activity as BaseActivity
                        baseActivity.logout()
                    }
                    else -> {}
                }
            }
        }

        // Keeps the parent from taking the touch events while the caption field has focus.
        private fun onCaptionTouch(fragment: StepDetailFragment, view : View, event: MotionEvent): Boolean {
            if (fragment.binding3!!.inputEditText.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and 255) == 8) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
            return false
        }

        /**
         * False opens the connect sheet. All observers of that stream for the view's owner are
         * removed after the first value, so each Instagram check reacts once.
         */
        private fun onLoadFlagChanged(fragment: StepDetailFragment, loadFlag: Boolean) {
            if (!loadFlag) {
                fragment.showInstagramConnectSheet()
            }
            fragment.stepDetailViewModel.observeInstagramConnected().removeObservers(fragment.viewLifecycleOwner)
        }

        /**
         * Copies the caption field's text with the "Copied" toast; errors are logged.
         */
        private fun onCaptionClick(fragment: StepDetailFragment, view: View) {
            try {
                fragment.copyToClipboard("caption", fragment.binding3!!.inputEditText.text.toString())
            } catch (e: Exception) {
                Logger.log(e)
            }
        }

        /**
         * Handles cancelResultLiveData. SUCCESS opens HomeActivity with the given flags and
         * finishes this activity; the failure states show the message, and AUTHENTICATION_FAILURE
         * also logs out.
         */
        private fun onFinishStateChanged(fragment: StepDetailFragment, resource: Resource<*>) {
            when (resource.status) {
                Status.LOADING -> {
                    val activity = fragment.activity as AppCompatActivity
                    setNotTouchable(activity)
                    val bar = fragment.binding.progressBar
                    showProgressBar(bar)
                }
                Status.SUCCESS -> {
                    val activity = fragment.activity as AppCompatActivity
                    clearNotTouchable(activity)
                    val bar = fragment.binding.progressBar
                    hideProgressBar(bar)

                    try {
                        val intent = Intent(fragment.activity, HomeActivity::class.java)
                        intent.addFlags(268468224)
                        fragment.startActivity(intent)
                        val activity2 = fragment.activity
                        activity2?.finish()
                    } catch (e: Exception) {
                        Logger.log(e)
                    }
                }
                Status.ERROR -> {
                    val activity = fragment.activity as AppCompatActivity
                    clearNotTouchable(activity)
                    val message = resource.message
                    if (message != null) {
                        fragment.showMessage(message)
                    }
                    val bar = fragment.binding.progressBar
                    hideProgressBar(bar)
                }
                Status.AUTHENTICATION_FAILURE -> {
                    val bar2 = fragment.binding.progressBar
                    hideProgressBar(bar2)
                    val activity2 = fragment.activity as BaseActivity
                    clearNotTouchable(activity2)
                    val message2 = resource.message
                    if (message2 != null) {
                        fragment.showMessage(message2)
                    }

                    val baseActivity = fragment.activity as BaseActivity
                    baseActivity.logout()
                }
                else -> {}
            }
        }

        /**
         * Scrolls to the item after the first visible one.
         */
        private fun scrollMediaForward(binding: ItemFaqBinding, view: View) {
            val faqRecyclerView = binding.faqRecyclerView
            val lm = faqRecyclerView.layoutManager as LinearLayoutManager
            faqRecyclerView.smoothScrollToPosition(lm.findFirstVisibleItemPosition() + 1)
        }

        /**
         * Scrolls to the item before the first visible one; from the first item the target is -1.
         */
        private fun scrollMediaBackward(binding: ItemFaqBinding, view: View) {
            val faqRecyclerView = binding.faqRecyclerView
            val lm = faqRecyclerView.layoutManager as LinearLayoutManager
            faqRecyclerView.smoothScrollToPosition(lm.findFirstVisibleItemPosition() - 1)
        }

        private fun onAddLinkClick(fragment: StepDetailFragment, view: View) {
            fragment.addLinkView()
        }

        private fun onPhotoUploadClick(fragment: StepDetailFragment, view: View) {
            val campaignId = fragment.step?.campaignId
            val stepId = fragment.step?.id
            val proofRequest = if (campaignId == null || stepId == null) {
                null
            } else {
                val proofUrl ="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/user%2FYOUR_USER_ID%2Fmedia%2Fdocument%2Fimage%3A324935_20211220_155942?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                ProofRequest(
                    campaignId = campaignId,
                    stepId = stepId,
                    urlType = 0,
                    url = proofUrl
                )
            }
            proofRequest?.let {
                fragment.getStepDetailViewModel().createProof(it)
            }
        }

        private fun onVideoUploadLongClick(fragment: StepDetailFragment, view: View): Boolean {
            val campaignId = fragment.step?.campaignId
            val stepId = fragment.step?.id
            val proofRequest = if (campaignId == null || stepId == null) {
                null
            } else {

                val proofUrl ="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/user%2FYOUR_USER_ID%2Fmedia%2Fvideo%2Fdocument%2Fvideo%3A324291_20211220_155437?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                ProofRequest(
                    campaignId = campaignId,
                    stepId = stepId,
                    urlType = 2,
                    url = proofUrl
                )
            }
            proofRequest?.let {
                fragment.getStepDetailViewModel().createProof(it)
            }
            return true
        }

        /**
         * On RESULT_OK from the viewer or the survey page, the step's proofs are fetched again;
         * both ids must be set.
         */
        private fun onUploadResult(fragment: StepDetailFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                fragment.getStepDetailViewModel().fetchProofs(
                    fragment.step?.campaignId!!,
                    fragment.step?.id!!
                )
            }
        }
    }
}
