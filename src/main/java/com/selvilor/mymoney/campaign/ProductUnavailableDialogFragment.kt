/*
 * Dialog that logs a view event when it opens and, when its action view is clicked, logs an
 * opt-out event. It then reports a "status" of "success" under the key "interactionResult" to the
 * parent fragment manager and dismisses itself. The campaign and step ids come from the fragment
 * arguments.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import app.binding.CardSummaryBinding
import app.navigation2.setDialogWidthPercent

class ProductUnavailableDialogFragment : DialogFragment() {

    private var binding: CardSummaryBinding? = null
    private fun getBinding(): CardSummaryBinding {
        return binding!!
    }

    /**
     * Sends both ids as event parameters under the given event name, and requires the host
     * activity to be a BaseActivity.
     */
    private fun logCtaEvent(campaignId: Int, stepId: Int?, sourceGA: String) {
        val extraParams = HashMap<String, Any>()
        extraParams["CampaignID"] = campaignId
        extraParams["StepID"] = stepId!!
        (activity as BaseActivity).analyticsManager.trackEventWithParams(sourceGA, extraParams)
    }

    private fun onOptOutClick(campaignId: Int?, stepId: Int?) {
        if(campaignId != null)
            logCtaEvent(campaignId,stepId, "CTA_OO_OptOut")
        val bundle = Bundle().apply {
            putString("status", "success")
        }
        // Listeners registered on the parent fragment manager for "interactionResult" receive the
        // bundle, which is set before the dialog is dismissed.
        parentFragmentManager.setFragmentResult("interactionResult", bundle)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the dialog's width to 90 percent.
        setDialogWidthPercent(this,90)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_product_unavailable,
            container, false
        )
        val root = getBinding().root
        // These are null only when the fragment has no arguments bundle.
        val campaignId: Int? = arguments?.getInt("campaignId")
        val stepId: Int? = arguments?.getInt("stepId")
        if(campaignId != null)
            logCtaEvent(campaignId,stepId, "SL_OO")
        // The ids read above are captured here for use when the action view is clicked.
        getBinding().actionTextView.setOnClickListener { onOptOutClick(campaignId,stepId) }
        return root
    }

    /**
     * The binding is kept until the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
