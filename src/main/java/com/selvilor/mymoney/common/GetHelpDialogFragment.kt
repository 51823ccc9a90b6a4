/*
 * Shows a help dialog for a campaign with three actions: close, email and helpdesk. The campaign
 * id and name come from the fragment arguments. Each action logs an analytics event tagged with
 * the id, when there is one, before it acts. Email is sent through the host activity. Helpdesk
 * starts HomeActivity as a fresh task and finishes the current activity.
 */
package com.selvilor.mymoney.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.HomeActivity
import app.binding.ItemPhotoDetailBinding
import app.navigation2.setDialogWidthPercent
import logging.ErrorReporter
import java.util.HashMap

class GetHelpDialogFragment : DialogFragment() {

    private var _binding: ItemPhotoDetailBinding? = null
    /**
     * Usable only between onCreateView, which sets _binding, and onDestroy, which clears it.
     */
    private val binding get() = _binding!!

    /**
     * Casts the host to BaseActivity, so the dialog has to be shown from a BaseActivity subclass
     * or this throws ClassCastException.
     */
    private fun trackEvent(campaignId: Int, eventName: String) {
        (activity as BaseActivity).analyticsManager.trackEventWithParams(
            eventName,
            HashMap<String,Any>().also { hashMap ->
                hashMap["CampaignID"] = campaignId
            },
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_get_help,
            container,
            false,
        )

        // Null only when there are no arguments at all; a bundle without the key gives 0, so
        // events are then sent with campaign id 0.
        val campaignId = arguments?.getInt("campaignId")
        val campaignName = arguments?.getString("campaignName")
        campaignId?.let {
            trackEvent(it, "SL_GH")
        }

        binding.imageView.setOnClickListener {
            campaignId?.let {
                trackEvent(it, "CTA_GH_Close")
            }
            dismiss()
        }

        binding.titleView.setOnClickListener {
            try {
                campaignId?.let {
                    trackEvent(it, "CTA_GH_Email")
                }
                (activity as BaseActivity).sendEmailWithCampaign(campaignName)
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            dismiss()
        }

        binding.subtitleView.setOnClickListener {
            campaignId?.let {
                trackEvent(it, "CTA_GH_Helpdesk")
            }
            val intent = Intent(context, HomeActivity::class.java)
            // Clearing the task removes the existing activity stack, so HomeActivity becomes the
            // new root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("from", "helpdesk")
            // The campaign extras are attached only when a campaign name was passed in.
            campaignName?.let {
                intent.putExtra("campaignName", campaignName)
                intent.putExtra("campaignId", campaignId)
            }
            startActivity(intent)
            requireActivity().finish()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
