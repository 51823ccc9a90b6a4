/*
 * Shows a dialog that asks the user to connect a professional Instagram account and reports each
 * step to analytics through the host activity. onCreateView inflates the layout, records that the
 * dialog was shown, fills the subtitle and footer text, and makes the title text the connect
 * button. Tapping it posts a "success" status under the "interactionResult" key to the parent
 * fragment manager and then dismisses. Cancelling only records a close event and posts no result.
 */
package com.selvilor.mymoney.campaign

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.binding.QuadTextBinding

import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

import logging.Logger

import app.navigation2.setDialogWidthPercent

class ProfessionalInstagramDialogFragment : DialogFragment() {
    private var binding: QuadTextBinding? = null
    /**
     * Throws if read while binding is null, so it is valid only from onCreateView until onDestroy
     * clears it.
     */
    private val getBinding get() = binding!!

    private fun trackEvent(eventAction: String) {
        // Any failure, including a host activity that is not a BaseActivity, is logged and
        // swallowed so analytics never interrupts the dialog.
        try {
            (activity as BaseActivity).analyticsManager.trackEvent(eventAction)
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onCreateView, so the dialog window already exists when its
        // width is set with 90.
        setDialogWidthPercent(this, 90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_professional_instagram,
            container, false
        )

        trackEvent("SL_PI")

        getBinding.subtitleText.text = getString(R.string.profession_acc_earn_more)
        getBinding.footerText.text = getString(R.string.change_instagram_account_type)

        getBinding.titleText.setOnClickListener { onConnectClicked(it) }

        return getBinding.root
    }

    // Fires on back press or an outside tap; the dismiss() after connecting does not reach
    // this callback.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogCancelled(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun onConnectClicked(view: View) {
        trackEvent("CTA_PI_Connect")

        // Report the outcome to the parent through the fragment result API
        val bundle = Bundle()
        bundle.putString("status", "success")
        parentFragmentManager.setFragmentResult(
            "interactionResult",
            bundle
        )

        dismiss()
    }

    private fun onDialogCancelled(di: DialogInterface) = trackEvent("CTA_PI_Close")
}
