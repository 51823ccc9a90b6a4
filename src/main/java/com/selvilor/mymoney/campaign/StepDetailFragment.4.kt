package com.selvilor.mymoney.campaign

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.FormBinding
import binding.ItemHeaderBinding
import app.binding.LabeledTextsBinding
import app.binding.MultiSectionBinding
import app.binding.ReferEarnBaseBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.UploadedProof.Proof
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem.MediaData
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem.Step
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import event.Event
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import logging.Logger

@AndroidEntryPoint
class StepDetailFragment : Hilt_StepDetailFragment(), androidx.core.app.b_2.f_2 {

    private var productUnavailableDialog: ProductUnavailableDialogFragment? = null
    private var purchaseProductDialog: PurchaseProductDialogFragment? = null
    private var isSubmitting = false

    private val proofs: List<Proof> = ArrayList()

    private var footerBinding: ReferEarnBaseBinding? = null
    private var uploadedProof: UploadedProof? = null
    private var step: Step? = null
    private var photoWidgetBinding: MultiSectionBinding? = null
    private var bodyBinding: LabeledTextsBinding? = null
    private var captionWidgetBinding: FormBinding? = null

    private var completeStepDialog: CompleteStepDialogFragment? = null
    private var submissionReminderDialog: SubmissionReminderDialogFragment? = null

    private val stepDetailViewModel: StepDetailViewModel by viewModels()

    /**
     * A key is set to true when its HTML section is first expanded. Collapsing the section never
     * clears it.
     */
    private var captionMap: HashMap<String, Boolean> = hashMapOf()
    private val mediaClickListener: (View, Int, List<MediaData>?) -> Unit =
        object : (View, Int, List<MediaData>?) -> Unit {

            // Video deliverables open the video sheet and everything else opens the photo sheet.
            // When urls is non-null, position must index into it. When urls is null, selectedUrl
            // is sent as an empty string.
            override fun invoke(view: View, position: Int, urls: List<MediaData>?) {
                val currentStep = step
                if (currentStep != null && Consts.BulletType.VIDEO == currentStep.deliverableType) {
                    // open video player page and play the selected video
                    val videoListBottomSheetFragment = VideoListBottomSheetFragment()
                    val bundle = Bundle().apply {
                        // Bundle accepts only an ArrayList of parcelables, so the list is copied
                        // into one.
                        putParcelableArrayList(
                            "urls", urls?.let { ArrayList<MediaData>(it) }
                        )
                        putString("selectedUrl", urls?.get(position)?.url ?: "")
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
                        putString("selectedUrl", urls?.get(position)?.url ?: "")
                    }
                    photoListBottomSheetFragment.arguments = bundle
                    photoListBottomSheetFragment.show(childFragmentManager, "photoListBottomSheet")
                }
            }
        }

    private val rejectedProofClickListener: (View, Int, List<Proof>?) -> Unit =
        object : (View, Int, List<Proof>?) -> Unit {
            // Both views open PhotoActivity with the tapped proof's urls. Only the va view also
            // passes position, as SELECTED_POSITION.
            override fun invoke(view: View, position: Int, proofs: List<Proof>?) {
                when (view.id) {
                    R.id.textView -> {
                        val intent =
                            Intent(requireContext(), PhotoActivity::class.java).apply {
                                putParcelableArrayListExtra(
                                    PhotoActivity.EXTRA_URLS,
                                    proofs?.get(position)?.urls
                                        ?.let { ArrayList<MediaData>(it) }
                                )
                            }

                        // If activityLauncher is still null, the tap does nothing.
                        activityLauncher?.launch(intent)
                    }

                    R.id.va -> {
                        val intent =
                            Intent(requireContext(), PhotoActivity::class.java).apply {
                                putParcelableArrayListExtra(
                                    PhotoActivity.EXTRA_URLS,
                                    proofs?.get(position)?.urls
                                        ?.let { ArrayList<MediaData>(it) })
                                putExtra(PhotoActivity.SELECTED_POSITION, position)
                            }
                        activityLauncher?.launch(intent)
                    }
                }
            }
        }

    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Expanding marks the key as read, shows the tick and reports the read to the view model.
     * Collapsing only hides the content. The section click is tracked in both cases. step and its
     * id and campaignId must be non-null, or the !! throws.
     */
    private fun onHtmlToggleClicked(
        htmlWidgetBinding: ItemHeaderBinding, fragment: StepDetailFragment, key: String,
        view: View,
    ) {
        if (htmlWidgetBinding.htmlContentTextView.isVisible) {
            htmlWidgetBinding.htmlContentTextView.visibility = View.GONE
            htmlWidgetBinding.arrowView
                .setImageResource(R.drawable.ic_arrow_down)
        } else {
            fragment.captionMap[key] = true
            htmlWidgetBinding.iconView.setImageResource(R.drawable.ic_circular_tick)
            htmlWidgetBinding.arrowView
                .setImageResource(R.drawable.ic_arrow_up)
            htmlWidgetBinding.htmlContentTextView.visibility = View.VISIBLE
            fragment.stepDetailViewModel
                .updateStepsReadValue(fragment.step?.id!!, key)
        }
        fragment.trackSectionClick(
            fragment.step?.campaignId!!, fragment.step?.id,
            fragment.step?.deliverableType,
            htmlWidgetBinding.valueView.text.toString()
                .trim().toString()
        )
    }

    private fun onProofsStateChanged(
        fragment: StepDetailFragment,
        resource: Resource<List<Any?>?>,
    ) {
        // LOADING blocks touches and shows the progress bar, and every other branch undoes both.
        // The activity must be an AppCompatActivity, or BaseActivity for the authentication
        // branch.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                (fragment.activity as AppCompatActivity).clearNotTouchable()
                fragment.binding.progressBar.hideProgressBar()
                try {
                    // Proofs are only shown once the step is no longer in the "not done" state
                    if (fragment.step?.status != CampaignStatus.NOT_DONE.code) {
                        // Only the first result entry is used. An empty result list throws, and
                        // the catch below logs it, leaving uploadedProof unchanged. Proofs are
                        // refreshed only when proofAllowed is non-null.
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

            // On an authentication failure the message is shown before logout, because logout
            // leaves this screen.
            Resource.Status.AUTHENTICATION_FAILURE -> {
                fragment.binding.progressBar.hideProgressBar()
                (fragment.activity as BaseActivity).clearNotTouchable()
                resource.message?.let { fragment.showMessage(it) }
                (fragment.activity as BaseActivity).logout()
            }
        }
    }

    private fun onSubmitProofStateChanged(
        fragment: StepDetailFragment,
        resource: Resource<List<Any?>?>,
    ) {
        when (resource.status) {
            Resource.Status.SUCCESS -> try {
                (fragment.activity as AppCompatActivity).clearNotTouchable()
                fragment.binding.progressBar.hideProgressBar()
                // RESULT_OK is set before any follow-up UI, so the caller sees a change even if
                // the steps below throw.
                fragment.activity?.setResult(Activity.RESULT_OK)
                if ((resource.data as BaseResponse<ProofSubmissionResponse>?)
                        ?.data?.result?.get(0)?.nextStepId == null
                ) {
                    // With no next step, a non-last task shows the last-task sheet and the last
                    // task fetches payment modes. If isLastTask is null, nothing is shown.
                    if (fragment.step?.isLastTask != null && fragment.step?.isLastTask == false) {
                        val bottomSheetFragmentNew = LastTaskBottomSheetFragment()
                        bottomSheetFragmentNew
                            .show(fragment.childFragmentManager, "lastTask")
                    } else if (fragment.step?.isLastTask != null && fragment.step?.isLastTask == true) {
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
                // The step is refetched after either path. An exception above skips this refetch.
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
     * The text of each non-blank child is joined, each with a leading space. For children "a", ""
     * and "b" the result is " a b". With no children or a null container, an empty string is
     * copied. Every child must be an AppCompatTextView, or the cast throws.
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

    private fun addCaptionWidget() {
        val stepsContainer = binding.stepsContainer
        // The widget is inflated only once, so repeated calls never add a second caption view.
        if (captionWidgetBinding == null) {
            // attachToRoot is false because the view is added by hand below, after its listeners
            // are set.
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

    private fun onLastStepStateChanged(fragment: StepDetailFragment, event1: Event<Resource<Any?>?>) {
        // Nothing happens when getContentIfNotHandled returns null. LOADING also falls to the
        // empty branch, so no progress bar is shown for this request.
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

    private fun copyToClipboard(
        key: String?,
        value: String,
    ) {
        // The clip always carries the fixed label "label". Only the value varies.
        val clip = ClipData.newPlainText("label", value)
        getClipboardManager().setPrimaryClip(clip)
        // Any other key is still copied, but no message is shown.
        when (key) {
            "tags" -> showMessage("Copied Tags")
            "hash_tags" -> showMessage("Copied Hashtags")
            "caption" -> showMessage("Copied")
        }
    }

    private fun onCaptionSubmitClicked(fragment: StepDetailFragment, view: View) {
        // A blank caption is rejected before any request is sent.
        if (fragment.captionWidgetBinding!!.inputEditText.text.isNullOrBlank()) {
            fragment.showMessage("Invalid Caption")
        } else {
            // Without both campaignId and step id, the submit silently does nothing.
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

    companion object
}
