/*
 * Shows a dialog that offers to buy a product now or later for a campaign step. It reports each
 * action to analytics with the campaign and step IDs taken from the fragment arguments. Both
 * buttons post a status under the "interactionResult" key to the parent fragment manager and then
 * dismiss: "later" for the caption text and "success" for the footer text. Cancelling the dialog
 * posts no result.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.binding.ItemStatsBinding

import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

import app.navigation2.setDialogWidthPercent

class PurchaseProductDialogFragment : DialogFragment() {
    private var binding: ItemStatsBinding? = null
    private val getBinding get() = binding!!

    private fun trackEvent(
        campaignId: Int,
        stepId: Int,
        eventName: String
    ) {
        val eventParams = hashMapOf<String, Any>(
            "CampaignID" to campaignId,
            "StepID" to stepId
        )
        (activity as BaseActivity).analyticsManager.trackEventWithParams(eventName, eventParams)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(this, 90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_purchase_product,
            container, false
        )

        // Bundle.getInt returns 0 for an absent key, so these are null only when there are no
        // arguments at all. In that case both are null together, which is why stepId!! holds
        // inside campaignId?.let.
        val campaignId = arguments?.getInt("campaignId")
        val stepId = arguments?.getInt("stepId")
        campaignId?.let { trackEvent(campaignId, stepId!!, "SL_RSD") }

        // The IDs are captured here and passed on. When arguments are missing, the click handlers
        // skip only the tracking and still post the result.
        getBinding.captionText.setOnClickListener { onLaterClicked(campaignId, stepId, it) }
        getBinding.footerText.setOnClickListener { onBuyNowClicked(campaignId, stepId, it) }

        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun onLaterClicked(campaignId: Int?, stepId: Int?, view: View) {
        campaignId?.let {
            trackEvent(campaignId, stepId!!, "CTA_RSD_Later")
        }

        val bundle = Bundle()
        bundle.putString("status", "later")
        parentFragmentManager.setFragmentResult(
            "interactionResult",
            bundle
        )

        dismiss()
    }

    private fun onBuyNowClicked(campaignId: Int?, stepId: Int?, view: View) {
        campaignId?.let {
            trackEvent(campaignId, stepId!!, "CTA_RSD_BuyNow")
        }

        val bundle = Bundle()
        bundle.putString("status", "success")
        parentFragmentManager.setFragmentResult(
            "interactionResult",
            bundle
        )

        dismiss()
    }
}
