/*
 * Bottom sheet where the user types a referral code, which is upper-cased, trimmed and checked
 * with FlyyManager.verifyReferralCode. On success the code is stored with
 * FlyyManager.setReferralCode, shown in the parent BasicInfoFragment's promocode label, and the
 * sheet closes. On failure an error subtitle and the incorrect-code border appear until the text
 * is edited. The binding exists only from onCreateView to onDestroyView, and the verify callback
 * reaches it through getBinding. Analytics events record the sheet being shown, the apply tap and
 * each close.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.BottomsheetReferralcodeBinding
import app.garririx.common.StatusListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import logging.Logger

/**
 * The parent fragment is cast to BasicInfoFragment after a successful apply, so this sheet must be
 * shown in that fragment's childFragmentManager.
 */
class ReferralCodeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved on every access, so it throws IllegalStateException if the sheet has no parent
     * fragment.
     */
    private val fragment: Fragment get() = requireParentFragment()

    private var binding: BottomsheetReferralcodeBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, when binding
     * is null.
     */
    private val getBinding: BottomsheetReferralcodeBinding get() = binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_referralcode, container, false)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_RB")
        // The peek height is set only once the dialog is shown, because the root view has been
        // laid out and has a real height by then.
        dialog?.setOnShowListener {
            setPeekHeightOnShow(it)
        }
        // searchIcon works as the close button, while titleText further down works as the apply
        // button.
        getBinding.searchIcon.setOnClickListener {
            dismissOnClick(it)
        }
        getBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing the code clears a previous "invalid code" state
                if (getBinding.subtitleText.visibility == View.VISIBLE) {
                    getBinding.subtitleText.visibility = View.GONE
                    // Restores the default border drawable that the failure branch replaced.
                    getBinding.searchEditText.background =
                        context?.let { ContextCompat.getDrawable(it, R.drawable.light_grey_brorder_bg) }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        getBinding.titleText.setOnClickListener {
            applyReferralCode(it)
        }


        return getBinding.root

    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun applyReferralCode(view: View){
        // An empty field never reaches the verify call and only shows a toast.
        val value: Editable = getBinding.searchEditText.getText()!!
        if (value.isNotEmpty()) {
            // Example: input " ab12 " becomes " AB12 " here and "AB12" after trim, so case and
            // surrounding spaces do not matter.
            var referralCode =
                getBinding.searchEditText.getText().toString().uppercase(java.util.Locale.getDefault())
            velnenix.com.flyy.FlyyManager.verifyReferralCode(
                context,
                referralCode.trim(),
                object : StatusListener {
                    // This referralCode parameter shadows the local one, so on success the value
                    // reported by the listener is the one stored and displayed.
                    override fun onResult(isSuccess: Boolean, referralCode: String) {
                        if (isSuccess) {
                            // Any exception here, such as a parent that is not BasicInfoFragment,
                            // is logged and the sheet is still dismissed.
                            try {
                                if (activity != null) {
                                    (activity as BaseActivity).analyticsManager.trackEvent("CTA_RB_Apply")
                                }
                                // Stored before the label is updated, so the code is kept even if
                                // updating the parent's label throws.
                                velnenix.com.flyy.FlyyManager.setReferralCode(referralCode)
                                (fragment as BasicInfoFragment).getBinding.promocodeLabel.text =
                                    "Referral code ${referralCode} has been applied"
                                dismiss()
                            } catch (e: Exception) {
                                Logger.logError(e, "Apply Referral Code")
                                dismiss()
                            }
                        } else {
                            try {
                                // The sheet stays open so the user can correct the code, and an
                                // exception from a view that is already gone is only logged.
                                getBinding.subtitleText.visibility = View.VISIBLE
                                getBinding.searchEditText.background =
                                    context?.let { ContextCompat.getDrawable(it, R.drawable.incorrect_code_brorder_bg) }
                            } catch (e: Exception) {
                                Logger.logException(e)
                            }

                        }
                    }

                })
        } else {
            Toast.makeText(
                context, "Please enter a referral code",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. Setting the
     * peek height to the content height shows the whole sheet at once.
     */
    private fun setPeekHeightOnShow(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
        val sheetInternal: View =
            getBinding.root
        bottomSheetDialog.behavior.setPeekHeight(sheetInternal.getHeight())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every close (close icon, successful apply or swipe-away), so CTA_RB_Close is logged
     * in each of those cases.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_RB_Close")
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
