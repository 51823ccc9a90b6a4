package com.selvilor.mymoney.campaign

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.FormBinding
import app.binding.LabeledTextsBinding
import app.binding.MultiSectionBinding
import app.binding.ProfileBinding2
import app.binding.ReferEarnBaseBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StepDetailFragment : Hilt_StepDetailFragment(), androidx.core.app.b_2.f_2 {
    private var binding2: ProfileBinding2? = null
    private var referEarnBinding: ReferEarnBaseBinding? = null
    private var step: PersonalCampaignItem.Step? = null

    private var linkWidgetBinding: LabeledTextsBinding? = null  // link binding
    private var binding3: FormBinding? = null  // caption binding
    private var photoWidgetBinding: MultiSectionBinding? = null  // photo binding

    private val proofs: MutableList<UploadedProof.Proof> = mutableListOf()
    private val pendingProofs: MutableList<UploadedProof.Proof> = mutableListOf()
    private val captionProofs: MutableList<UploadedProof.Proof> = mutableListOf()

    private var primaryAdapter: ProofAdapter? = null
    private var mediaAdapter: ProofAdapter? = null
    private var bindingHolder: ProofAdapter2? = null

    private var completeStepDialogFragment: CompleteStepDialogFragment? = null
    private var submissionReminderDialogFragment: SubmissionReminderDialogFragment? = null

    private val onMediaItemClick: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit
    private val onProofItemClick: (View, Int, List<UploadedProof.Proof>) -> Unit

    private fun updateProofs(proofs: List<UploadedProof.Proof>) {
        // Hidden first so that, within the loop, only a proofStatus 2 media proof turns it back
        // on.
        photoWidgetBinding?.infoText?.visibility = View.GONE

        // Link rows are cleared only when the incoming batch holds a urlType 1 proof, so those
        // rows are rebuilt rather than appended beside stale ones; batches without one keep the
        // rows already shown.
        val shouldUpdate = !proofs.none { it.urlType == 1 }
        if (shouldUpdate) {
            linkWidgetBinding?.rowLayout?.removeAllViews()
        }

        // At five or more link proofs the add-link text stays hidden whatever the step status;
        // below that it shows only in the three editable statuses.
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
                    // Media proofs are split by proofStatus: 2 goes to proofs, 3 to captionProofs,
                    // and any other value to pendingProofs.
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
                    // The caption box always takes the proof's text; proofStatus then decides
                    // whether it can still be edited.
                    binding3?.inputEditText?.setText(proofs[i].url)
                    binding3?.hintTextView?.text = getString(R.string.all_update)

                    when (proofs[i].proofStatus) {
                        // Status 2 shows the feedback reasons, one per line, and re-enables
                        // editing. Statuses 1 and 3 lock the field; any other status leaves it
                        // editable.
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

                    // Must stay after the status switch: a completed step locks the caption
                    // whatever its proofStatus.
                    if (step?.status == StepStatus.COMPLETED.code) {
                        binding3?.titleTextView?.visibility = View.VISIBLE
                        binding3?.labelTextView?.visibility = View.VISIBLE
                        binding3?.hintTextView?.visibility = View.GONE
                        binding3?.inputEditText?.isEnabled = false
                    }
                }
            }
        }

        // These three blocks run after the loop and override the per-proof visibility set above.
        // For example, sectionTitle shown for a completed step is hidden again when captionProofs
        // is empty.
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

        // The lists were changed in place, so each adapter is told to redraw everything.
        primaryAdapter?.notifyDataSetChanged()
        bindingHolder?.notifyDataSetChanged()
        mediaAdapter?.notifyDataSetChanged()
    }

    /**
     * Checks run only when fieldsOrder lists "proof_allowed"; otherwise any proof state passes.
     * The first failing check shows its error and returns false.
     */
    private fun validateProofs(): Boolean {
        if (step?.fieldsOrder?.contains("proof_allowed") == true) {
            if (step?.proofAllowed?.contains(1) == true || step?.proofAllowed?.contains(2) == true) {
                // Media passes if at least one media proof survives after rejected ones are
                // removed. Link and caption below fail if even one of theirs is rejected.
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

    private fun bindContentData(
        item: PersonalCampaignItem.ContentData, feedbackData: String?,
        rejectedProofsFeedback: Map<String, String>
    ) {
        addContentWidget(item, feedbackData, rejectedProofsFeedback)
    }


    /**
     * Null or empty gives ""; ["a", "b"] gives "a\nb".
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
     * Throws NullPointerException whenever binding2 is null.
     */
    private val binding: ProfileBinding2
        get() = binding2!!

    private fun addLinkWidget() {
        val tagAdapter = binding.stepsContainer
        // Inflated only once; later calls find linkWidgetBinding set and add nothing, so the
        // container never holds two link widgets.
        if (linkWidgetBinding == null) {
            // attachToRoot is false, so the view is added to stepsContainer explicitly at the end.
            linkWidgetBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.link_widget,
                tagAdapter, false
            )

            // An empty link row and the click handler are set up only for ACTION_REQUIRED,
            // REJECTED or UNDER_MODERATION steps. In every other status the add-link text is
            // hidden and has no listener.
            if (step?.status == StepStatus.ACTION_REQUIRED.code ||
                step?.status == StepStatus.REJECTED.code ||
                step?.status == StepStatus.UNDER_MODERATION.code
            ) {
                addLinkView()
                linkWidgetBinding!!.firstText.visibility = View.VISIBLE
                linkWidgetBinding!!.firstText.setOnClickListener {
                    onLinkWidgetClick(this, it)
                }
            } else
                linkWidgetBinding!!.firstText.visibility = View.GONE

            tagAdapter.addView(linkWidgetBinding!!.root)
        }
    }
}
