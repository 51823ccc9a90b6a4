package com.selvilor.mymoney.campaign

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import background.CoachmarkBackground
import app.binding.FormBinding
import app.binding.MultiSectionBinding
import app.binding.ProfileBinding2
import binding.PurchaseStepBinding
import app.binding.ReferEarnBaseBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import dagger.hilt.android.AndroidEntryPoint
import focal.CoachmarkFocal
import java.util.HashMap
import logging.Logger
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

@AndroidEntryPoint
class StepDetailFragment : Fragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    lateinit var clipboard: ClipboardManager

    private val stepDetailViewModel: StepDetailViewModel by activityViewModels()
    private val coachmarkViewModel: CoachmarkSharedViewModel by activityViewModels()
    private var binding: ProfileBinding2? = null

    private var primaryAdapter: ProofMediaAdapter? = null

    private val maxProofs: Int
    private val proofs: MutableList<UploadedProof.Proof> = mutableListOf()
    private var step: PersonalCampaignItem.Step? = null
    private var countDownTimer: CountDownTimer? = null
    private var footerBinding: ReferEarnBaseBinding? = null
    private var formBinding: FormBinding? = null
    private var sectionBinding: MultiSectionBinding? = null
    private var purchaseStepBinding: PurchaseStepBinding? = null
    private var isSubmitting = false
    private var completeStepDialog: CompleteStepDialogFragment? = null
    private var submissionReminderDialog: SubmissionReminderDialogFragment? = null
    private var productUnavailableDialog: ProductUnavailableDialogFragment? = null
    private var purchaseProductDialog: PurchaseProductDialogFragment? = null
    private val permissionRequestCode: Int
    private var pendingLink: String
    private val onMediaItemClick: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit
    private val onMediaItemAction: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit
    private val onProofItemClick: (View, Int, List<UploadedProof.Proof>) -> Unit
    private val onProofItemAction: (View, Int, List<UploadedProof.Proof>) -> Unit
    private lateinit var firstResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var secondResultLauncher: ActivityResultLauncher<Intent>

    /**
     * All three dialog launchers register on the same "interactionResult" key, and a new listener
     * replaces the old one. So only the dialog shown last gets its result routed. The listener is
     * set before show() so no result is missed.
     */
    private fun showProductUnavailableDialog() {
        productUnavailableDialog = ProductUnavailableDialogFragment()
            .also { dialog ->
                dialog.arguments = android.os.Bundle().apply {
                    // A null campaignId or id is left out of the arguments rather than written as
                    // a placeholder.
                    step?.campaignId?.let { putInt("campaignId", it) }
                    step?.id?.let { putInt("stepId", it) }
                }
                childFragmentManager.setFragmentResultListener("interactionResult", this) { requestKey, result ->
                    onProductUnavailableResult(requestKey, result)
                }
                dialog.show(childFragmentManager, "ProductUnavailable")
            }
    }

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

    private fun showPurchaseCoachmark() {
        // Any failure while building the prompt is logged and no coachmark is shown. With no
        // purchase section bound, nothing is shown either.
        try {
            if (purchaseStepBinding != null) {
                MaterialTapTargetPrompt.Builder(this)
                    .Z(purchaseStepBinding?.purchaseButton)
                    .S("")
                    .P(ContextCompat.getColor(getBinding().tagsLayout.context, R.color.coachmarkBg))
                    .X(ContextCompat.getColor(getBinding().tagsLayout.context, R.color.white))
                    .Q(true)
                    .R(true)
                    .T(CoachmarkBackground())
                    .U(CoachmarkFocal())
                    .W("Once you\u2019re confident that you meet the product purchase criteria, click here to purchase the product.")
                    .V { prompt, state -> onPurchaseCoachmarkPrompt(prompt, state) }
                    .a0()
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    private fun showCompleteStepCoachmark() {
        try {
            MaterialTapTargetPrompt.Builder(this)
                .Z(getBinding().nameText)
                .S("")
                .P(ContextCompat.getColor(getBinding().tagsLayout.context, R.color.coachmarkBg))
                .X(ContextCompat.getColor(getBinding().tagsLayout.context, R.color.white))
                .Q(true)
                .R(true)
                .T(CoachmarkBackground())
                .U(CoachmarkFocal())
                .W("Click on Complete Step after adding your link and get one step closer to earning Rs.200!")
                .V { prompt, state -> onCoachmarkPurchaseStep(prompt, state) }
                .a0()
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    // Refreshes the given sections, then the proofs if a new list was given
    private fun refreshProofs(list: List<UploadedProof.Proof>?, list1: List<Int>) {
        refreshSections(list1)
        list?.let {
            updateProofs(it)
        }
    }

    /**
     * A null stepId or deliverableType makes the !! throw inside the try. The event is then
     * skipped entirely, not logged with missing fields. The same applies if the activity is not a
     * BaseActivity.
     */
    private fun logStepEvent(campaignId: Int, stepId: Int?, deliverableType: Int?, eventName: String) {
        val map = HashMap<String, Any>()
        try {
            map["CampaignID"] = campaignId
            map["StepID"] = stepId!!
            map["DeliverableType"] = deliverableType!!
            (activity as BaseActivity).analyticsManager.logEvent(eventName, map)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step_detail, container, false)
        val view = getBinding().root

        // Reset on each new view so a recreated screen intercepts again in
        // handleCompletionDialogs.
        isSubmitting = false

        // Bundle.getInt returns 0 for a missing key. So this block runs whenever arguments exist,
        // with step index 0 if "STEP_ID" was never put.
        arguments?.getInt("STEP_ID")?.let { stepId ->
            stepDetailViewModel.setStepIndex(stepId)
            observeViewModel()
            stepDetailViewModel.fetchStepDetail()
        }

        getBinding().backButton.setOnClickListener {
            onBackPressedClick(this, it)
        }

        getBinding().card.setOnClickListener {
            onDownloadClicked(this, it)
        }

        getBinding().scrollView.viewTreeObserver.addOnScrollChangedListener {
            updateScrollButtonVisibility(this)
        }

        getBinding().helpButton.setOnClickListener {
            showGetHelpDialog(this, it)
        }

        return view
    }

    private fun onStepCoachmarkPrompt(
        state: MaterialTapTargetPrompt,
        primaryState: Int
    ) {
        when (primaryState) {
            // Focal tap or dismissal
            3, 6 -> {
                // Step 3128 in ACTION_REQUIRED has its own coachmark chain. Other steps continue
                // to the purchase coachmark only when they have a buy-now link.
                if (step?.id == 3128 && step?.status == CampaignStatus.ACTION_REQUIRED.code) {
                    getBinding().scrollView.post {
                        getBinding().scrollView.v(View.FOCUS_DOWN)
                    }
                    showInstagramPostPrompt()
                } else {
                    val link = step?.buyNowLink
                    if (link != null && !link.isBlank()) {
                        // Scrolls to the purchase section's top so the purchase button is on
                        // screen before its prompt anchors to it.
                        purchaseStepBinding?.root?.let {
                            getBinding().scrollView.S(0, it.top)
                        }
                        // Proceed with the purchase coachmark
                        showPurchaseCoachmark()
                    }
                }
            }
        }
    }

    private fun onCoachmarkPurchaseStep(
        state: MaterialTapTargetPrompt,
        primaryState: Int
    ) {
        when (primaryState) {
            // Focal tap or dismissal
            3, 6 -> {
                if (step?.id == 3128 && step?.status == CampaignStatus.ACTION_REQUIRED.code) {
                    getBinding().scrollView.post {
                        getBinding().scrollView.v(View.FOCUS_UP) // Scroll to top
                    }

                    // Show the video coachmark after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        showVideoCoachmark()
                    }, 400)
                } else {
                    val link = step?.buyNowLink
                    if (link != null && !link.isBlank()) {
                        // Records the shared coachmark state instead of showing another prompt
                        // from here.
                        coachmarkViewModel.setState("coach_product_purchase_step", true)
                    }
                }
            }
        }
    }

    private fun onPurchaseCoachmarkPrompt(
        state: MaterialTapTargetPrompt,
        primaryState: Int
    ) {
        when (primaryState) {
            // Focal tap or dismissal
            3, 6 -> {
                getBinding().scrollView.post {
                    getBinding().scrollView.v(View.FOCUS_DOWN)
                }

                // Proceed with the screenshot coachmark
                showScreenshotCoachmark()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it does not tick against a fragment that is gone.
        countDownTimer?.cancel()
        binding = null
    }

    private fun onPurchaseDialogResult(requestKey: String, result: android.os.Bundle) {
        when (result.getString("status")) {
            "success" -> {
                try {
                    // Marked as clicked before the link opens. Then checkBuyNowClicked stops the
                    // purchase dialog reappearing even if no app can handle the link. A null link
                    // fails in Uri.parse and is only logged.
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
                // While isSubmitting is true, handleCompletionDialogs returns false. The back
                // press that follows therefore does not reopen a completion dialog.
                isSubmitting = true
                activity?.onBackPressed()
            }
        }
    }

    private fun onProductUnavailableResult(requestKey: String, result: android.os.Bundle) {
        // Only "success" cancels the application; any other status is ignored.
        when (result.getString("status")) {
            "success" -> {
                step?.campaignId?.let {
                    stepDetailViewModel.cancelApplication(it)
                }
            }
        }
    }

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
     * Returns true when a dialog was shown, false otherwise. Nothing is shown while the step is
     * paused, a dialog is already up, or a submission is under way. Checks run in order: pending
     * proofs first, then the reminder for step 3128 with no proofs, then a one-time purchase
     * prompt.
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
            } else if (step?.id == 3128 && step?.status == CampaignStatus.ACTION_REQUIRED.code && getUnfilteredProofs().isEmpty()) {
                showSubmissionReminderDialog()
                return true
            } else if ((!step?.buyNowLink.isNullOrBlank() &&
                        step?.status == CampaignStatus.ACTION_REQUIRED.code)) {
                // step is non-null here because its buyNowLink was non-blank. The !! only throws
                // if its id is null.
                if (!stepDetailViewModel.checkBuyNowClicked(step?.id!!)) {
                    showPurchaseProductDialog()
                    return true
                }
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 42 with RESULT_OK uploads a picked image, and a result without a URI is
        // ignored. Other requests go to the default handling.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                uploadImage(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // Only the first permission is checked. A denial, or an empty result from a cancelled
            // request, leaves the pending link unopened.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWithStoragePermission(pendingLink)
            }
        }
    }

    companion object
}
