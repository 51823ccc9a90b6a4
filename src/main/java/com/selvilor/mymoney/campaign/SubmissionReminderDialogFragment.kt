/*
 * Reminder dialog that logs an analytics event when shown and another for each button. It reports
 * the user's choice to the parent fragment manager under "interactionResult", with "status" set to
 * "later" or "success", then dismisses itself. The binding is set in onCreateView and cleared in
 * onDestroy, and the b accessor requires it to be set.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ItemCardBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

class SubmissionReminderDialogFragment : DialogFragment() {
    private var binding: ItemCardBinding? = null

    private val b get() = binding!!

    /**
     * Sends the campaign id, step id and event name through the host activity's analytics manager.
     * This requires the host to be a BaseActivity and stepId to be non-null.
     */
    private fun logCtaEvent(campaignId: Int, stepId: Int?, event: String) {
        val params = HashMap<String, Any>()
        params["CampaignID"] = campaignId
        params["StepID"] = stepId!!
        (activity as BaseActivity).analyticsManager.trackEventWithParams(event, params)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes 90 to setDialogWidthPercent once the activity has been created.
        setDialogWidthPercent(90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_submission_reminder,
            container,
            false
        )
        // getInt returns 0 for a missing key, so these values are null only when the fragment has
        // no arguments. For example, arguments holding only campaignId 5 yield stepId 0, not null.
        val campaignId: Int? = arguments?.getInt("campaignId")
        val stepId: Int? = arguments?.getInt("stepId")
        if (campaignId != null) {
            // Logs the shown event each time the view is created, including after recreation.
            logCtaEvent(campaignId, stepId, "SL_RSS")
        }

        b.dateTextView.setOnClickListener {
            if (campaignId != null) {
                logCtaEvent(campaignId, stepId, "CTA_RSS_Later")
            }
            val result = Bundle()
            result.putString("status", "later")
            // Any listener registered on the parent fragment manager for "interactionResult"
            // receives this bundle; the dialog is dismissed right after.
            parentFragmentManager.setFragmentResult(
                "interactionResult",
                result
            )
            dismiss()
        }

        b.priceTextView.setOnClickListener {
            if (campaignId != null) {
                logCtaEvent(campaignId, stepId, "CTA_RSS_OK")
            }
            val result = Bundle()
            result.putString("status", "success")
            parentFragmentManager.setFragmentResult(
                "interactionResult",
                result
            )
            dismiss()
        }

        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, not onDestroyView, so the binding stays referenced until the
        // fragment itself is destroyed.
        binding = null
    }
}
