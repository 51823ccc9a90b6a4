package com.selvilor.mymoney.campaign

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import dagger.hilt.android.AndroidEntryPoint
import databinding.PhotoWidgetBinding
import databinding.ProductPurchaseWidgetBinding
import app.binding.ProfileBinding2
import databinding.SocialProofLayoutBinding
import app.binding.TwoTextBinding
import app.navigation2.SpacingDecoration

@AndroidEntryPoint
class StepDetailFragment : BaseRootFragment(), ActivityCompat.OnRequestPermissionsResultCallback {
    companion object

    private var _binding: ProfileBinding2? = null

    private var countDownTimer: CountDownTimer? = null
    

    private fun onProductCheckClick(view: View) {
        val fragment = this
        step?.campaignId?.let { campaignId ->
            trackAnalyticsEvent(
                campaignId,
                step?.stepId,
                step?.stepType,
                "CTA_SD_NA"
            )
        }
        val viewModel = fragment.stepDetailViewModel
        if (viewModel.isProductAvailable(step?.stepId!!)) {
            fragment.showProductUnavailableDialog()
        }else {
            fragment.showMessage(getString(R.string.product_unavailable_msg))
        }
    }

    private fun onBuyNowClick(link: String, view: View) {
        try {
            step?.campaignId?.let { campaignId ->
                trackAnalyticsEvent(
                    campaignId,
                    step?.stepId,
                    step?.stepType,
                    "CTA_SD_BuyNow"
                )
            }
            step?.stepId?.let { stepId ->
                stepDetailViewModel.onBuyNowClicked(stepId)
            }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            // Tracking and the view model call run before startActivity, so they still happen when
            // no activity can handle the link and startActivity throws. Catching here keeps a bad
            // link from crashing the click.
            timber.log.Timber.d(e)
        }
    }

    /**
     * bindStepState
     */
    private fun bindStepState(item: PersonalCampaignItem.Step?, shouldReset: Boolean = false) {
        // The footer starts hidden and ends up either hidden by the purchased branch or shown by
        // the default block at the end.
        binding.footerText.visibility = View.GONE

        item?.let {
            // step is assigned before the branches because they and the purchase block read step,
            // not item.
            step = item

            // State-based UI updates
            if (item.status == StepStatus.NOT_DONE.code) {
                binding.nameText.visibility = View.INVISIBLE
                binding.nameText.setOnClickListener {
                    onNotDoneStatusClick(it)
                }

                setStatusText(getString(R.string.complete_previous_step), R.color.appOrange)
            } else if (step?.status == StepStatus.ACTION_REQUIRED.code) {
                // The deadline view is only refreshed for ACTION_REQUIRED steps.
                updateDeadlineView()

                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = getString(R.string.complete_step)
                binding.nameText.setTextColor(
                    ContextCompat.getColor(
                        binding.nameText.context,
                        R.color.appBlack
                    )
                )
                setStatusText(getString(R.string.submission_required), R.color.appOrange)
                binding.nameText.setBackgroundResource(R.drawable.button_bg)
                binding.nameText.setOnClickListener {
                    // Inside this lambda `this` is still the fragment, not the clicked view, which
                    // arrives as `it`.
                    onStepActionClick(item, this, it)
                }

                binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                // These checks run after complete_step is set, so for stepType 5 or 20 the label
                // is replaced. The last match wins.
                if (step?.stepType == 5) {
                    binding.nameText.text = getString(R.string.take_survey)
                }

                if (step?.stepType == 20) {
                    binding.nameText.text = getString(R.string.submit_link)
                }
            } else if (step?.status == StepStatus.COMPLETED.code) {
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = getString(R.string.status_completed)
                binding.nameText.setTextColor(
                    ContextCompat.getColor(
                        binding.nameText.context,
                        R.color.colorAccent
                    )
                )
                binding.nameText.setOnClickListener {
                    onCompletedStatusClick(it)
                }

                styleActionButton()
            } else if (step?.status == StepStatus.UNDER_MODERATION.code) {
                // For stepType 20 under moderation, the button keeps the submit_link look and
                // opens the instructions. No status text is set in this branch.
                if (step?.stepType == 20) {
                    binding.nameText.visibility = View.VISIBLE
                    binding.nameText.text = getString(R.string.submit_link)
                    binding.nameText.setBackgroundResource(R.drawable.button_bg)
                    binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.nameText.setTextColor(
                        ContextCompat.getColor(
                            binding.nameText.context,
                            R.color.appBlack
                        )
                    )

                    binding.nameText.setOnClickListener {
                        onViewInstructionsClick(item, this, it)
                    }

                } else {
                    binding.nameText.text = getString(R.string.status_under_moderation)
                    binding.nameText.visibility = View.VISIBLE
                    setStatusText(getString(R.string.submission_under_mod_label), R.color.appOrange)

                    binding.nameText.setTextColor(
                        ContextCompat.getColor(
                            binding.nameText.context,
                            R.color.appOrange
                        )
                    )

                    binding.nameText.setOnClickListener {
                        onUnderModerationStatusClick(it)
                    }

                    styleActionButton()

                }


            } else if (step?.status == StepStatus.REJECTED.code) {
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = getString(R.string.status_rejected)
                binding.nameText.setOnClickListener {
                    onRejectedStatusClick(it)
                }

                styleActionButton()
                binding.nameText.setTextColor(
                    ContextCompat.getColor(
                        binding.nameText.context,
                        R.color.appRed
                    )
                )
            } else {
                // An unrecognised status hides the button. Since it is invisible, its listener
                // receives no clicks until it is shown.
                binding.nameText.visibility = View.INVISIBLE
                binding.nameText.setOnClickListener {
                    onOtherStatusClick(it)
                }
            }

            binding.countText.text = item.title

            // A single-step campaign always shows 1 of 1, whatever stepNumber holds. Otherwise
            // stepNumber 2 with totalSteps 4 passes (2, 4).
            if (item.totalSteps == 1) {
                binding.bioText.text =
                    getString(R.string.step_count, item.totalSteps, item.totalSteps)
            } else {
                binding.bioText.text =
                    getString(R.string.step_count, item.stepNumber, item.totalSteps)
            }


            // backIcon follows nextStep and shareIcon follows previousStep. Each is hidden, but
            // keeps its space, when there is no such step.
            if (item.nextStep == null) {
                binding.backIcon.visibility = View.INVISIBLE
            } else {
                binding.backIcon.visibility = View.VISIBLE
                binding.backIcon.setOnClickListener {
                    onNextStepClick(this, it)
                }
            }

            if (item.previousStep == null) {
                binding.shareIcon.visibility = View.INVISIBLE
            } else {
                binding.shareIcon.visibility = View.VISIBLE
                binding.shareIcon.setOnClickListener {
                    onPreviousStepClick(this, it)
                }
            }

            // Sections are handled in the order the list gives. A name that matches no branch is
            // ignored, and a section whose content field is null adds nothing.
            item.sections?.apply {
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
                                bindContentData(scriptInstructions, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "read_this" -> {
                            item.readThis?.let { readThis ->
                                bindContentData(readThis, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "terms" -> {
                            item.terms?.let { terms ->
                                bindContentData(terms, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "brief" -> {
                            item.brief?.let { brief ->
                                bindContentData(brief, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "product_review_link" -> {
                            item.productReviewLink?.let { productReviewLink ->
                                bindContentData(productReviewLink, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "product_purchase_link" -> {
                            item.productPurchaseLink?.let { productReviewLink ->
                                bindContentData(productReviewLink, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "other_rules" -> {
                            item.otherRules?.let { otherRules ->
                                bindContentData(otherRules, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "caption" -> {
                            item.caption?.let { caption ->
                                bindContentData(caption, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "campaign_link" -> {
                            item.campaignLink?.let { campaignLink ->
                                bindContentData(campaignLink, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "photo_instructions" -> {
                            item.photoInstructions?.let { photoInstructions ->
                                bindContentData(photoInstructions, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "cta_get_help" -> {
                            item.ctaGetHelp?.let { ctaInstructions ->
                                bindContentData(ctaInstructions, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "survey_link" -> {
                            // stepType 20 never shows the survey link section, even when the
                            // section is listed.
                            if (item.stepType != 20) {
                                item.surveyLink?.let { surveyLink ->
                                    bindContentData(surveyLink, get(i), item.sectionTitles)
                                }
                            }
                        }

                        get(i) == "hash_tags" -> {
                            // contains() checks the whole section list, so hash_tags is dropped
                            // whenever downloading_references appears anywhere in it, before or
                            // after this entry.
                            if (!contains("downloading_references")) {
                                item.hashTags?.let { tags ->
                                    addTagsWidget(tags, get(i), item.sectionTitles)
                                }
                            }
                        }

                        get(i) == "tags" -> {
                            // Same rule as hash_tags: tags is dropped whenever
                            // downloading_references appears anywhere in the list.
                            if (!contains("downloading_references")) {
                                item.tags?.let { tags ->
                                    addTagsWidget(tags, get(i), item.sectionTitles)
                                }
                            }
                        }

                        get(i) == "references" -> {
                            item.references?.let { references ->
                                addPhotoWidget(references, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "campaign_status_media" -> {
                            item.campaignStatusMedia?.let { media ->
                                addPhotoWidget(media, get(i), item.sectionTitles)
                            }
                        }

                        get(i) == "downloading_references" -> {
                            item.downloadingReferences?.let { photos ->
                                addMediaCaptionWidget(photos, get(i), item.sectionTitles)
                            }
                        }
                        get(i) == "social_proof" -> {
                            addSocialProofWidget(get(i), item.sectionTitles)
                        }
                        get(i) == "buy_now_link" -> {
                            item.buyNowLink?.let { campaignLink ->
                                addProductPurchaseWidget(campaignLink, get(i), item.sectionTitles)
                            }
                        }
                        get(i) == "proof_allowed" -> {
                            // Proofs load only when proofAllowed is non-null and both stepId and
                            // campaignId are present.
                            if (item.proofAllowed != null) {
                                if ((item.stepId != null) && (item.campaignId != null))
                                stepDetailViewModel.loadUploadedProofs(item.campaignId!!.toInt(), item.stepId!!)
                            }
                        }
                    }

                    i++
                }
            }

            // The coachmark for this one step id takes precedence. The buy-now coachmark is only
            // considered when this branch is not taken, and only for ACTION_REQUIRED.
            if (item.stepId == 3128 && step?.status == StepStatus.ACTION_REQUIRED.code) {
                coachmarkViewModel.getCoachmark("coach_mfmm_step")
                    .observe(viewLifecycleOwner) { value ->
                        onPermissionResult(value)
                    }

            } else if (!item.buyNowLink.isNullOrBlank()) {
                if (step?.status == StepStatus.ACTION_REQUIRED.code) {
                    coachmarkViewModel.getCoachmark("coach_product_purchase_step")
                        .observe(viewLifecycleOwner) { value ->
                            onPermissionDenied(value)
                        }

                }
            }

        }
        // This reads the field step, not item, so a null item leaves the previous step's purchase
        // state in force. Only purchaseStatus 1 gives the purchased layout; null or any other
        // value falls through to the default footer layout below.
        if (step?.purchaseStatus != null) {
            if (step?.purchaseStatus == 1) {
                binding.footerText.visibility = View.GONE
                binding.contentBlock.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                // Button styling is skipped while productPurchaseBinding or its button is null.
                productPurchaseBinding?.buyNowButton?.context?.let { context ->
                    productPurchaseBinding?.buyNowButton?.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.round_darkgray_border_lightgray_bg
                        )
                    productPurchaseBinding?.buyNowButton?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_899A96
                        )
                    )
                }

                binding.divider.setOnClickListener {
                    onPurchaseDoneClick(it)
                }


                // Returning here skips the default footer, content and button styling below, so
                // the purchased state is never overwritten by it.
                return
            }
        }

        binding.footerText.visibility = View.VISIBLE
        binding.contentBlock.visibility = View.GONE
        binding.divider.visibility = View.GONE
        // This styling is skipped while productPurchaseBinding or its button is null.
        productPurchaseBinding?.buyNowButton?.context?.let { context ->
            productPurchaseBinding?.buyNowButton?.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.green_brorder_bg
                )
            productPurchaseBinding?.buyNowButton?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.appGreen
                )
            )
        }
    }

    private var step: PersonalCampaignItem.Step? = null
    private var pendingLink: String? = null

    // Dynamic Views

    private var captionMap: HashMap<String, Boolean>? = null
    private var binding2: TwoTextBinding? = null
    private var binding3: SocialProofLayoutBinding? = null
    private var productPurchaseBinding: ProductPurchaseWidgetBinding? = null

    private val mediaClickListener: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit



    private fun addPhotoWidget(
        list: List<PersonalCampaignItem.MediaData>,
        name: String?,
        title: Map<String, String>?
    ) {
        val tags: ViewGroup = binding.stepsContainer

        val inflater = layoutInflater
        // Passing the container supplies layout params, and attachToRoot false means the view must
        // be added explicitly, as at the end.
        val photoWidgetBinding = DataBindingUtil.inflate<PhotoWidgetBinding>(
            inflater,
            R.layout.photo_widget, tags, false
        )


        // Media are shown in a grid of 3 columns, spaced by space_10.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        photoWidgetBinding.secondList.layoutManager = layoutManager
        val spaceSize = resources.getDimensionPixelSize(R.dimen.space_10)
        photoWidgetBinding.secondList.addItemDecoration(SpacingDecoration(spaceSize))

        photoWidgetBinding.sectionTitle.visibility = View.VISIBLE

        // Clears any compound drawables on the title so no icon appears beside it.
        photoWidgetBinding.sectionTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // If the map or name is null, the layout's default title stays. A name missing from the
        // map sets the title to null and shows nothing.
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


}
