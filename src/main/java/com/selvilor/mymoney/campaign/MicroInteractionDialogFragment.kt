/*
 * Shows a 90%-wide dialog describing the state of a campaign application, picked from the
 * campaignStatus argument, and logs analytics events tagged with the campaign id. Under moderation
 * it shows a confirmation and, on request, a card that opens InstagramBenefitsActivity. Action
 * required shows an approved message whose button posts a microInteractionResult fragment result
 * to the parent fragment manager. Any other status dismisses at once. The host activity must be a
 * BaseActivity, because trackEvent casts to it to reach its analytics manager.
 */
package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.CardItemBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.instagram.ui.InstagramBenefitsActivity

class MicroInteractionDialogFragment : DialogFragment() {

    private var _binding: CardItemBinding? = null
    private val binding get() = _binding!!
    /**
     * Kept as a field so onCtaClicked can tag its events; it is null only when the fragment has no
     * arguments, and a missing key reads as 0.
     */
    private var campaignId: Int? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(90) // Set 90% width
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_micro_interaction, container, false
        )

        val status = arguments?.getInt("campaignStatus")
        campaignId = arguments?.getInt("campaignId")
        // Nullable because arguments may be absent, hence the explicit == true check below.
        val showInstagramSection = arguments?.getBoolean("showInstagramSection", false)

        when (status) {
            CampaignParticipationStatus.UNDER_MODERATION.code -> {
                campaignId?.let { trackEvent(it, "SL_AU") }
                binding.subtitleTextView.text = getString(R.string.application_under_moderation_label)
                binding.footerTextView.text =
                    getString(R.string.application_under_moderation_sub_label)
                binding.titleTextView.text = getString(R.string.all_ok_got_it)
                if (showInstagramSection == true) {
                    binding.cardView.visibility = View.VISIBLE
                } else
                    binding.cardView.visibility = View.GONE
            }

            CampaignParticipationStatus.ACTION_REQUIRED.code -> {
                campaignId?.let {
                    trackEvent(it, "SL_AA")
                    // Campaign 3170 sends an extra event on top of the generic one.
                    if (it == 3170) {
                        trackEvent(it, "SL_AA_MFMM")
                    }
                }
                binding.subtitleTextView.text = getString(R.string.application_approved_label)
                binding.footerTextView.text = getString(R.string.application_approved_sub_label)
                binding.titleTextView.text = getString(R.string.all_view_task)
            }

            else -> {
                // An unknown or missing status closes the dialog, but the view is still built and
                // returned below.
                dismiss()
            }
        }
        binding.valueTextView.setOnClickListener {
            openInstagramBenefits(it)
        }
        binding.titleTextView.setOnClickListener {
            // status is captured here so the button branches on the same value that chose the
            // texts.
            onCtaClicked(status, it)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun trackEvent(campaignId: Int, eventName: String) {
        val params = HashMap<String, Any>()
        params["CampaignID"] = campaignId
        // A host that is not a BaseActivity, or a detached fragment, throws here.
        val baseActivity = (activity as BaseActivity)
        baseActivity.analyticsManager.trackEventWithParams(eventName, params)
    }

    private fun onCtaClicked(status: Int?, view: View?) {
        when (status) {
            // Under moderation the button only acknowledges and closes.
            CampaignParticipationStatus.UNDER_MODERATION.code -> {
                campaignId?.let { trackEvent(it, "CTA_AU_Ok") }
                dismiss()
            }

            CampaignParticipationStatus.ACTION_REQUIRED.code -> {
                campaignId?.let { trackEvent(it, "CTA_AA_ViewTasks") }
                val bundle = Bundle().apply {
                    putString("status", "success")
                }
                // status=success goes to whatever listener is set on the parent fragment manager
                // under this key.
                parentFragmentManager.setFragmentResult(
                    "microInteractionResult",
                    bundle
                )
                dismiss()
            }

            else -> {
                dismiss()
            }
        }
        dismiss()
    }

    /**
     * The clicked view is not used; the activity is launched from the fragment's context.
     */
    private fun openInstagramBenefits(view: View?) {
        val intent = Intent(context, InstagramBenefitsActivity::class.java)
        startActivity(intent)
    }
}
