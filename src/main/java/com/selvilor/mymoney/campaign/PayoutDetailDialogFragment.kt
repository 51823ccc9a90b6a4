/*
 * Shows payout details for a campaign in a dialog that fills 80 percent of the screen width.
 * onCreateView reads the payout text, reimbursement, Instagram flag and campaign id from the
 * fragment arguments. It logs an analytics event with the campaign id, shows or hides the
 * Instagram views, and fills in the payout and the US-formatted reimbursement. The Instagram view
 * opens InstagramBenefitsActivity and the close view dismisses the dialog. The binding lives from
 * onCreateView until onDestroy.
 */
package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.InfoPanelBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.instagram.ui.InstagramBenefitsActivity
import java.text.NumberFormat
import java.util.Locale

class PayoutDetailDialogFragment : DialogFragment() {
    private var _binding: InfoPanelBinding? = null
    private val binding: InfoPanelBinding
        get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(this, 80)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_payout_detail, container, false)
        val payout = arguments?.getString("campaignPayout")
        // Bundle.getDouble returns 0.0 for an absent key, so this is null only when there are no
        // arguments at all.
        val reimbursement = arguments?.getDouble("reimbursement")
        val showInstagramSection = arguments?.getBoolean("showInstagramSection", false)
        // getInt likewise defaults to 0, so a bundle without campaignId still logs an event with
        // id 0.
        val campaignId = arguments?.getInt("campaignId")

        campaignId?.let { logPayoutDetailEvent(it) }

        // The flag is a nullable Boolean; no arguments counts as false and hides the section.
        if (showInstagramSection == true) {
            binding.textTwo.visibility = View.VISIBLE
            binding.textThree.visibility = View.VISIBLE
            binding.mainImageView.visibility = View.VISIBLE
        } else {
            binding.textTwo.visibility = View.GONE
            binding.textThree.visibility = View.GONE
            binding.mainImageView.visibility = View.GONE
        }

        binding.textThree.setOnClickListener { onInstagramBenefitsClick(it) }
        if (payout != null) {
            binding.subtitleText.text = payout
        }
        if (reimbursement != null) {
            // US grouping with up to three fraction digits: 1234.5678 becomes "1,234.568".
            binding.textSeven.text = NumberFormat.getNumberInstance(Locale.US).format(reimbursement)
        }
        binding.textFour.setOnClickListener { onCloseClick(it) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun logPayoutDetailEvent(id: Int) {
        val map = HashMap<String, Any>()
        map["CampaignID"] = id
        (activity as BaseActivity).analyticsManager.trackEventWithParams("SL_PD", map)
    }

    private fun onInstagramBenefitsClick(v: View) {
        startActivity(Intent(context, InstagramBenefitsActivity::class.java))
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }
}
