package com.selvilor.mymoney.campaign

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.AbstractTextImageBinding
import app.binding.FormBinding
import app.binding.HeaderTextBinding
import app.binding.ImageTextBinding2
import app.binding.LabeledTextsBinding
import app.binding.MultiSectionBinding
import app.binding.ProfileBinding2
import app.binding.ReferEarnBaseBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.webview.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

// This file holds one section of the StepDetailFragment class. The section covers the
// step's click handlers, the widgets added to the step body, the permission and activity
// result callbacks, and the coachmark and dialog prompts. Members it uses but does not
// declare here:
// fun getTimeRemaining(): CharSequence
// fun areAllLinksChecked(): Boolean
// fun copyCaptionText(text: String?, layout: LinearLayoutCompat?)
// fun validateProofs(): Boolean
// fun getBinding(): ProfileBinding2
// fun getUnfilteredProofs(): List<UploadedProof.Proof>
// fun startCountdown()
// fun replaceWithStepDetail(stepId: Int)
// fun trackAnalyticsEvent(campaignId: Int, stepId: Int?, type: Int?, label: String)
// fun showCompleteStepCoachmark()
// fun onStepCoachmarkPrompt(fragment: StepDetailFragment, prompt: MaterialTapTargetPrompt, state: Int)
@AndroidEntryPoint
class StepDetailFragment : Hilt_StepDetailFragment(), ActivityCompat.OnRequestPermissionsResultCallback {
    companion object

    private var completeStepDialog: CompleteStepDialogFragment? = null
    private var isSubmitting = false
    private var binding2: ProfileBinding2? = null
    private var binding3: FormBinding? = null
    private var bindingHolder: ProofAdapter2? = null
    private var bodyBinding: LabeledTextsBinding? = null
    private var bottomBarBinding: AbstractTextImageBinding? = null
    private var footerBinding: ReferEarnBaseBinding? = null
    private var photoWidgetBinding: MultiSectionBinding? = null
    private var productUnavailableDialog: ProductUnavailableDialogFragment? = null
    private var step: PersonalCampaignItem.Step? = null

    private var hintShown = false

    private var submissionReminderDialog: SubmissionReminderDialogFragment? = null

    private val proofs = listOf<UploadedProof.Proof>()

    /**
     * The view model is scoped to the activity, not the fragment. Step data therefore survives
     * replaceWithStepDetail and is shared with other fragments of the same activity.
     */
    private val stepDetailViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[StepDetailViewModel::class.java]
    }

    /**
     * This code must match the one checked in onRequestPermissionsResult.
     */
    private val permissionRequestCode = 1

    private val mediaClickListener: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit

    private val mediaClickListener2: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit

    private val onProofPhotoClick: (View, Int, List<UploadedProof.Proof>) -> Unit

    private val onRejectedProofClick: (View, Int, List<UploadedProof.Proof>) -> Unit

    private fun onCompleteStepResult(
        fragment: StepDetailFragment,
        requestKey: String,
        result: Bundle
    ) {
        // The dialog reports its choice under the "status" key. A missing or unknown status
        // matches no branch and does nothing.
        when (result.getString("status")) {
            "success" -> {
                // A successful dialog result replays a tap on nameText, so that button's own click
                // handler runs again instead of repeating its logic here.
                fragment.binding.nameText.performClick()
            }

            "nextStep" -> {
                // If the step has no next id, the result is dropped and the user stays on this
                // step.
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
                // The flag is set before back navigation starts, so anything reading it during
                // that navigation already sees true.
                fragment.isSubmitting = true
                fragment.activity?.onBackPressed()
            }
        }
    }

    private var proofPickerLauncher: ActivityResultLauncher<Intent>

    private var activityLauncher: ActivityResultLauncher<Intent>

    private fun onStepActionClick(step: PersonalCampaignItem.Step, fragment: StepDetailFragment, view: View) {
        // A step without an id ignores the tap completely, and no message is shown.
        step.id?.let { id ->
            if (!fragment.areAllLinksChecked()) {
                fragment.showMessage("Please read all the instruction sections before proceeding")
            } else {
                // Deliverable types 5 and 20 complete through the first survey instruction page.
                // For them neither validateProofs, the CompleteStep analytics event nor
                // completeStep runs here.
                if (fragment.step?.deliverableType == 5 || fragment.step?.deliverableType == 20) {
                    // Only the first instruction entry is used as the URL. A null or empty list
                    // means the tap does nothing.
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
                            // The page is opened through proofPickerLauncher, so its result comes
                            // back through that launcher's callback.
                            fragment.proofPickerLauncher.launch(intent)
                        }
                    }
                } else {
                    // completeStep is requested only when validateProofs passes. The analytics
                    // event is sent before it, and only when campaignId is set.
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
                                (stepId = id)
                        )
                    }
                }
            }
        }
    }

    private fun addSocialProofWidget(
        headerText: String?,
        textMap: Map<String, String>?
    ) {
        val pageLayout = this.binding.stepsContainer
        val binding = DataBindingUtil.inflate<ImageTextBinding2>(
            this.layoutInflater,
            R.layout.social_proof_widget,
            pageLayout, false
        )
        if (textMap != null && headerText != null) {
            binding.label.setText(textMap[headerText])
        }
        pageLayout.addView(binding.root)
    }

    private fun updateDeadlineView() {
        // A step without a submission date hides the deadline area.
        if (step?.submissionDate == null) {
            this.binding.linksLayout.setVisibility(View.GONE)
        } else {
            this.binding.linksLayout.setVisibility(View.VISIBLE)
            // When the remaining-time text contains "days", it is set once as static text.
            // Otherwise startCountdown takes over the label.
            if (getTimeRemaining().contains("days")) {
                this.binding.deadlineText.setText(getTimeRemaining())
            } else {
                startCountdown()
            }
        }
    }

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

    private fun addTagsWidget(
        data: PersonalCampaignItem.ContentData,
        text: String?,
        textMap: Map<String, String>?
    ) {
        val pageLayout = this.binding.stepsContainer
        // The tags container is inflated only on the first call for this fragment. Later calls
        // append rows to the same container and keep the first call's header text.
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
        // The copy listener is reassigned on every call, so the text from the latest call is the
        // one passed on.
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
        fragment.copyCaptionText(headerText, fragment.footerBinding?.contentLayout)
    }

    private fun addVideoWidget(videoUrl: String?) {
        val pageLayout = this.binding.stepsContainer
        // The field is overwritten on each call, so it refers only to the most recently added
        // video widget.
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

    private fun onInstructionalVideoClick(
        fragment: StepDetailFragment,
        videoUrl: String?,
        view: View
    ) {
        fragment.step?.campaignId?.let {
            // The analytics event is sent even when the URL turns out to be blank.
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

    private fun onNextStepClick(fragment: StepDetailFragment, view: View) {
        fragment.step?.campaignId?.let {
            fragment.trackAnalyticsEvent(it, fragment.step?.id, fragment.step?.deliverableType, "CTA_SD_NextStep")
        }
        // With proofs already present, navigation goes through the complete-step dialog, which
        // answers with "nextStep". Without proofs the move is immediate.
        if (fragment.getUnfilteredProofs().isNotEmpty()) {
            fragment.showCompleteStepDialog("nextStep")
        } else {
            fragment.step?.nextStepId?.let {
                fragment.replaceWithStepDetail(it)
            }
        }
    }

    private fun openWithStoragePermission(link: String) {
        // Up to API 29 (Android 10) the download needs WRITE_EXTERNAL_STORAGE. Later versions
        // download without asking. When a request is made, the link is not kept here, so the
        // download does not start on its own.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                activity?.let {
                    // The cast throws if the host activity is not a BaseActivity.
                    it as BaseActivity
                    it.downloadFile(link)
                }
            } else {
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
        // Same rule as for the next step, with the dialog answering "previousStep".
        if (fragment.getUnfilteredProofs().isNotEmpty()) {
            fragment.showCompleteStepDialog("previousStep")
        } else {
            fragment.step?.previousStepId?.let {
                fragment.replaceWithStepDetail(it)
            }
        }
    }

    private fun onSubmitResult(
        fragment: StepDetailFragment,
        result: ActivityResult
    ) {
        try {
            // The type 20 message is shown whatever the result code. Step detail is refetched only
            // on RESULT_OK, so a cancelled page leaves the data unchanged.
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

    private fun onPermissionResult(fragment: StepDetailFragment, isUsage: Boolean) {
        if(!isUsage) {
            fragment.showInstructionsPrompt()
        } else {
            fragment.stepDetailViewModel.checkInstagramConnectStatus()
        }
    }

    private fun styleActionButton() {
        this.binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        this.binding.nameText.setBackgroundResource(R.color.transparent)
        this.binding.nameText.setTextColor(
            ContextCompat.getColor(
                this.binding.nameText.getContext(),
                R.color.appGray
            )
        )
    }

    /**
     * On denial only the non-usage case shows the instructions prompt. A denied usage permission
     * is silently ignored.
     */
    private fun onPermissionDenied(fragment: StepDetailFragment, isUsage: Boolean) {
        if(!isUsage)
            fragment.showInstructionsPrompt()
    }

    private fun setStatusText(status: String, colorRes: Int) {
        // Type 20 never shows a status footer, and the status and colour arguments are ignored for
        // it.
        if (step?.deliverableType == 20) {
            this.binding.footerText.setVisibility(View.GONE)
            return
        }
        this.binding.footerText.setVisibility(View.VISIBLE)
        this.binding.footerText.setText(status)
        this.binding.footerText.setTextColor(ContextCompat.getColor(this.binding.footerText.getContext(), colorRes))
    }

    private fun onInstagramPromptClick(
        fragment: StepDetailFragment,
        prompt: MaterialTapTargetPrompt,
        state: Int
    ) {
        // Only prompt states 3 and 6 chain on to the complete-step coachmark. Every other state is
        // ignored.
        if (state == 3 || state == 6) {
            fragment.showCompleteStepCoachmark()
        }
    }

    private fun showInstagramPostPrompt() {
        // No prompt is shown until the body widget exists. Exceptions while building it are logged
        // and swallowed, so a failing coachmark does not end the screen.
        if (bodyBinding != null) {
            try {
                val view = bodyBinding!!.root
                MaterialTapTargetPrompt.Builder(this)
                    .Z(view)
                    .S("")
                    .P(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.coachmarkBg))
                    .X(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.white))
                    .Q(true)
                    .R(true)
                    .T(uk.b_2())
                    .U(vk.b_2())
                    .W("Create an Instagram post and submit your post link here")
                    .V({ prompt, state -> onInstagramPromptClick(this, prompt, state) })
                    .a0()
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    private fun showCompleteStepDialog(actionItem: String) {
        completeStepDialog = CompleteStepDialogFragment()
        val bundle = Bundle()
        // Without a campaignId the key is simply absent from the arguments.
        step?.campaignId?.let { campaignId ->
            bundle.putInt(
                "campaignId", campaignId
            )
        }
        bundle.putString("actionItem", actionItem)
        // The listener is registered before show so the "interactionResult" from the dialog is not
        // missed. Registering again for the same key replaces the earlier listener.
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

    private fun showInstructionsPrompt() {
        try {
            // If no view tagged "brief" exists, target is null. Any exception raised while
            // building is logged and swallowed.
            val target: View? = this.binding.scrollView.findViewWithTag<View>("brief")
            MaterialTapTargetPrompt.Builder(this)
                .Z(target)
                .S("")
                .P(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.coachmarkBg))
                .X(ContextCompat.getColor(this.binding.stepsContainer.getContext(), R.color.white))
                .Q(true)
                .R(true)
                .T(uk.b_2())
                .U(vk.b_2())
                .W(
                    "Read all the instructions carefully to understand the campaign requirements"
                )
                .V({ prompt, state -> onStepCoachmarkPrompt(this, prompt, state) })
                .a0()
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    private fun showInstagramConnectSheet() {
        // The connect state is reset before the sheet is created and shown.
        stepDetailViewModel.resetInstagramConnectState()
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

}
