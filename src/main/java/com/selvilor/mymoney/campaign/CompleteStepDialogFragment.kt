/*
 * Shows a dialog for a campaign step, reports the user's choice to the parent fragment manager
 * under the result key interactionResult, then dismisses itself. When present, the campaignId
 * argument tags analytics events for the dialog being shown and for each button press. The first
 * text reports success. The third reports previousStep or nextStep when the actionItem argument
 * names one of those, and later otherwise.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.TripleTextBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

class CompleteStepDialogFragment : DialogFragment() {
    private var binding: TripleTextBinding? = null

    /**
     * Valid only between onCreateView and onDestroy; once binding is cleared, calling this throws.
     */
    private fun getBinding() = binding!!

    private fun trackEvent(cid: Int, event: String) {
        val parameters = HashMap<String, Any>()
        parameters["CampaignID"] = cid

        (this.activity as BaseActivity).analyticsManager.trackEventWithParams(event, parameters)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_complete_step, container, false)
        // getInt returns 0 when the key is absent but a bundle exists, so cid is null only when no
        // arguments bundle was set.
        val cid = arguments?.getInt("campaignId")
        val actionItem = arguments?.getString("actionItem")

        if (cid != null) {
            trackEvent(cid, "SL_SPB")
        }

        getBinding().thirdText.setOnClickListener {

            if (cid != null) {
                trackEvent(cid, "CTA_SPB_Later")
            }

            val result = Bundle()
            if (actionItem == "previousStep") {
                result.putString("status", actionItem)
            } else if (actionItem == "nextStep") {
                result.putString("status", actionItem)
            } else {
                result.putString("status", "later")
            }

            // The parent must listen on this same key and read the status string to learn the
            // outcome.
            parentFragmentManager.setFragmentResult("interactionResult", result)
            dismiss()
        }

        getBinding().firstText.setOnClickListener {
            if (cid != null) {
                trackEvent(cid, "CTA_SPB_CompleteStep")
            }

            val result = Bundle()
            result.putString("status", "success")
            parentFragmentManager.setFragmentResult("interactionResult", result)
            dismiss()
        }

        return getBinding().root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(this, 90)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
