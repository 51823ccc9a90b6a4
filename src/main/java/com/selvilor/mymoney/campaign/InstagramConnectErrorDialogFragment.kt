/*
 * Dialog shown when an Instagram connection fails, sized by passing 90 to setDialogWidthPercent.
 * On creation it logs "SL_IE" with the campaign id, or "SL_IW" without parameters when no non-zero
 * id was passed. The left icon and the title text end the flow the same way: each logs
 * "CTA_IE_Close" or "CTA_IW_Close" by the same rule, then finishes the host activity with
 * RESULT_CANCELED. Closing therefore leaves the whole screen, not only the dialog.
 */
package com.selvilor.mymoney.campaign

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.DualImageTextBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import java.util.HashMap

class InstagramConnectErrorDialogFragment : DialogFragment() {
  private var binding: DualImageTextBinding? = null
  private val dialogBinding: DualImageTextBinding
    get() = binding!!

  private fun trackEvent(campaignId: Int, event: String) {
    val jsonObject = HashMap<String, Any>()
    jsonObject["CampaignID"] = campaignId
    (activity as BaseActivity).analyticsManager.trackEventWithParams(event, jsonObject)
  }

  private fun handleCloseClick(campaignId: Int?, view: View) {
    // Example: id 42 logs "CTA_IE_Close" with CampaignID 42, while id 0 or no arguments logs
    // "CTA_IW_Close".
    if (campaignId != null && campaignId != 0) {
      trackEvent(campaignId, "CTA_IE_Close")
    } else {
      (activity as BaseActivity).analyticsManager.trackEvent("CTA_IW_Close")
    }

    // The result is set before finish so that the caller receives RESULT_CANCELED.
    activity?.setResult(Activity.RESULT_CANCELED)
    activity?.finish()
  }

  private fun handleDismissClick(campaignId: Int?, view: View) {
    if (campaignId != null && campaignId != 0) {
      trackEvent(campaignId, "CTA_IE_Close")
    } else {
      (activity as BaseActivity)
          .analyticsManager
          .trackEvent("CTA_IW_Close")
    }

    activity?.setResult(Activity.RESULT_CANCELED)
    activity?.finish()
  }

  /**
   * ------------------------------------------------------------------------
   * Fragment Specific
   * ------------------------------------------------------------------------
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs once the activity is created, when this fragment's dialog already exists.
    setDialogWidthPercent(this, 90)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater,
        R.layout.fragment_instagram_connect_error, container, false)

    // The default of 0 makes a missing key behave like a missing bundle: both reach the "SL_IW"
    // branch.
    val campaignId = arguments?.getInt("campaignId", 0)
    if (campaignId != null && campaignId != 0) {
      trackEvent(campaignId, "SL_IE")
    } else {
      (activity as BaseActivity)
          .analyticsManager
          .trackEvent("SL_IW")
    }

    // campaignId is captured once here, so both handlers log with the value read at creation.
    dialogBinding.leftIcon.setOnClickListener { handleCloseClick(campaignId, it) }
    dialogBinding.titleText.setOnClickListener { handleDismissClick(campaignId, it) }

    return dialogBinding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }
}
