/*
 * Dialog that asks whether to open Instagram, sized by passing 90 to setDialogWidthPercent.
 * valueText is the yes action: it logs "CTA_IGC_Yes" and opens the Instagram web address,
 * preferring the Instagram app, while the dialog stays open. captionText logs "CTA_IGC_No" and
 * dismisses, and statusImage dismisses without logging. "SL_IGC" is logged when the view is
 * created. All events carry the campaign and step ids from the arguments and are skipped when
 * there are no arguments.
 */
package com.selvilor.mymoney.campaign

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.StatusItemBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import java.util.HashMap

/**
 * Show Instagram Profile Setting dialog
 */
class InstagramProfileSettingDialogFragment : DialogFragment() {
    private var binding: StatusItemBinding? = null
    private val statusBinding: StatusItemBinding
        get() = binding!!

    /**
     * stepId!! holds for every caller, since both ids come from the same arguments bundle and
     * getInt yields 0 for an absent key once the bundle exists.
     */
    private fun trackEvent(campaignId: Int, stepId: Int?, event: String) {
        val jsonObject = HashMap<String, Any>()
        jsonObject["CampaignID"] = campaignId
        jsonObject["StepID"] = stepId!!
        (activity as BaseActivity).analyticsManager.trackEventWithParams(event, jsonObject)
    }

    /**
     * The event is logged before the launch attempt, so it is recorded whether the app or the
     * fallback opens.
     */
    private fun openInstagramApp(campaignId: Int?, stepId: Int?, v: View) {
        if (campaignId != null) {
            trackEvent(campaignId, stepId, "CTA_IGC_Yes")
        }

        val uri = Uri.parse("http://instagram.com/")

        val likeIng = Intent(Intent.ACTION_VIEW, uri)

        // Pinning the package makes the intent resolve only to the Instagram app; without that
        // app, startActivity throws ActivityNotFoundException.
        likeIng.setPackage("com.instagram.android")

        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            // The fallback sends the same address without a package, so any app that handles web
            // links, such as a browser, can open it.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri
                        .parse("http://instagram.com/")
                )
            )
        }
    }

    private fun onNoClicked(campaignId: Int?, stepId: Int?, v: View) {
        campaignId?.let { trackEvent(it, stepId, "CTA_IGC_No") }

        dismiss()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * ------------------------------------------------------------------------
     * Fragment Specific
     * ------------------------------------------------------------------------
     */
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
            inflater,
            R.layout.fragment_dialog_instagram_profile_setting, container, false
        )

        val campaignId = arguments?.getInt("campaignId")
        val stepId = arguments?.getInt("stepId")
        campaignId?.let { trackEvent(it, stepId, "SL_IGC") }

        // Unlike the no and close actions, the yes action does not dismiss, so the dialog is still
        // there after the launched screen returns.
        statusBinding.valueText.setOnClickListener { openInstagramApp(campaignId, stepId, it) }
        statusBinding.captionText.setOnClickListener { onNoClicked(campaignId, stepId, it) }
        statusBinding.statusImage.setOnClickListener { onCloseClicked(it) }

        return statusBinding.root
    }

    /**
     * The binding is released in onDestroy, so statusBinding stays readable until the fragment
     * itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
