/*
 * Bottom sheet that invites the user to start earning, whose behaviour depends on the "origin"
 * argument read in onCreateView. For "home" and "basicInfo", each show, start tap, later tap and
 * close logs an event specific to that origin. The start tap opens CampaignDetailActivity with a
 * fixed campaignId, and from "basicInfo" it also finishes the host activity. Any other or missing
 * origin logs nothing, and both buttons then only dismiss the sheet.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ProgressBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.CampaignDetailActivity

class StartEarningBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: ProgressBinding? = null
    private val getBinding: ProgressBinding get() = binding!!
    /**
     * Set in onCreateView, and stays null when there are no arguments or no "origin" key.
     */
    private var origin: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_start_earning, container, false)
        // Applied on show so the root view has been laid out and its height is known.
        dialog?.setOnShowListener {
            setPeekHeightOnShow(
                it
            )
        }

        origin = arguments?.getString("origin")
        // track the sheet impression per origin
        if (origin == "home") {
            (activity as BaseActivity).analyticsManager.trackEvent("SL_AC_MFMM")
        } else {
            if (origin == "basicInfo") {
                (activity as BaseActivity).analyticsManager.trackEvent("SL_MFMM")
            }
        }

        // percentText is the start button and subtitle is the later button.
        getBinding.percentText.setOnClickListener {
            onStartEarningClick(it)
        }


        getBinding.subtitle.setOnClickListener {
            onLaterClick(it)
        }


        return getBinding.root

    }

    private fun onStartEarningClick(view: View) {
        if (origin == "home") {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_AA_MFMM_Start")
            val intent = Intent(activity, CampaignDetailActivity::class.java)
            // The id is put as an Int extra.
            intent.putExtra("campaignId", 3170)
            activity?.startActivity(intent)
        } else if (origin == "basicInfo") {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_MFMM_Start")
            val intent = Intent(activity, CampaignDetailActivity::class.java)
            intent.putExtra("campaignId", 3170)
            activity?.startActivity(intent)
            // Finishing the host activity after starting the new one means Back from
            // CampaignDetailActivity does not return to it.
            activity?.finish()
        }
        // dismiss() also triggers onDismiss, so a start tap from "home" logs CTA_AA_MFMM_Start and
        // then CTA_AA_MFMM_Hide.
        dismiss()
    }

    private fun onLaterClick(view: View) {
        if (origin == "home") {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_AA_MFMM_Later")
        } else if (origin == "basicInfo") {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_MFMM_Later")
        }
        // For the same reason, a later tap logs both its Later event and the matching Hide event.
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }


    private fun setPeekHeightOnShow(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
        val sheetInternal = getBinding.root
        bottomSheetDialog.behavior.setPeekHeight(sheetInternal.height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(v: View?) {

    }

    /**
     * Every way of closing the sheet passes through here, so each close logs exactly one Hide
     * event for a known origin.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (origin == "home") {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_AA_MFMM_Hide")
        } else if (origin == "basicInfo") {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_MFMM_Hide")
        }
    }

    /**
     * Clears the background of the container around the sheet so the layout's own background is
     * what shows.
     */
    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
