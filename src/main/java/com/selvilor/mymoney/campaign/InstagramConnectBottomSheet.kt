/*
 * Bottom sheet that invites the user to connect Instagram. When its view is created it logs
 * "SL_IP" with the campaign id and arranges for the sheet to open at the full height of its layout
 * once shown. It also clears the container background in onStart. Tapping the connect text starts
 * UploadInstagramProfileActivity and dismisses the sheet, and every dismissal logs "CTA_IP_Close".
 * The binding exists only between onCreateView and onDestroyView, and sheetBinding throws if it is
 * read outside that window.
 */
package com.selvilor.mymoney.campaign

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.instagram.ui.UploadInstagramProfileActivity
import app.binding.FragmentBottomsheetInstagramConnectBinding
import java.util.HashMap

class InstagramConnectBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
  private var binding: FragmentBottomsheetInstagramConnectBinding? = null
  private val sheetBinding: FragmentBottomsheetInstagramConnectBinding
    get() = binding!!

  /**
   * ------------------------------------------------------------------------
   * BottomSheetDialog Specific
   * ------------------------------------------------------------------------
   */
  private fun openUploadProfile() {
    val intent = Intent(activity, UploadInstagramProfileActivity::class.java)
    activity?.startActivity(intent)
  }

  /**
   * Requires the host activity to be a BaseActivity; any other host fails the cast.
   */
  private fun trackEvent(campaignId: Int, event: String) {
    val jsonObject = HashMap<String, Any>()
    jsonObject["CampaignID"] = campaignId
    (activity as BaseActivity).analyticsManager.trackEventWithParams(event, jsonObject)
  }

  private fun configureSheetHeight(di: DialogInterface) {
    val dialog = di as BottomSheetDialog

    val rootView = sheetBinding.root

    val behavior = dialog.behavior
    // Setting the peek height to the laid-out root height makes the sheet show all its content on
    // opening instead of stopping part way.
    behavior.peekHeight = rootView.height
  }

  private fun onConnectClicked(view: View) {
    openUploadProfile()
    // Dismissing also runs onDismiss, so a connect tap logs "CTA_IP_Close" as well.
    dismiss()
  }

  /**
   * ------------------------------------------------------------------------
   * Fragment Specific
   * ------------------------------------------------------------------------
   */
  override fun getTheme(): Int {
    return R.style.AppBottomSheetDialogTheme
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater,
        R.layout.fragment_bottomsheet_instagram_connect, container, false)

    // The dialog already exists when onCreateView runs, so the listener is in place before the
    // sheet is first shown.
    dialog?.setOnShowListener { configureSheetHeight(it) }

    // This is null only when no arguments were passed, and then nothing is logged. A bundle
    // without the key yields 0, which is logged as CampaignID 0.
    val campaignId = arguments?.getInt("campaignId")
    campaignId?.let { trackEvent(it, "SL_IP") }

    sheetBinding.instaConnectTextView.setOnClickListener { onConnectClicked(it) }

    return sheetBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val campaignId = arguments?.getInt("campaignId")

    campaignId?.let { trackEvent(it, "CTA_IP_Close") }
  }

  override fun onStart() {
    super.onStart()
    // The parent is the sheet's container; making it transparent lets the layout's own background
    // show.
    val bottomSheet = view?.parent as View
    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
  }

  override fun onClick(v: View) {}
}
