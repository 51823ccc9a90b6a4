/*
 * Bottom sheet that asks how the user wants to connect Instagram, offering two radio options.
 * Checking an option restyles the cardTitle button, either to plain "next" text or to Facebook
 * text and icon with cardLaibility shown. Tapping that button opens CompleteProfileActivity with a
 * navigation extra chosen by whichever of radioBtn1 or radioBtn2 is checked; with neither checked
 * it shows a toast and stays open. The close icon and the skip footer simply dismiss. Each step is
 * logged with the campaign and step ids from the arguments, including "SL_IS" on creation and
 * "CTA_IS_Close" on every dismissal.
 */
package com.selvilor.mymoney.campaign

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.social_profile.ui.CompleteProfileActivity
import app.binding.RadioChoiceBinding
import java.util.HashMap

class InstagramConnectStepDetailBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
  private var binding: RadioChoiceBinding? = null
  private val bottomSheetBinding: RadioChoiceBinding
    get() = binding!!

  /**
   * ------------------------------------------------------------------------
   * BottomSheetDialog Specific
   * ------------------------------------------------------------------------
   */
  private fun openFacebookConnect() {
    // Differs from openInstagramConnect only in the navigation value. Both forward the campaign id
    // from the arguments and dismiss after starting the activity.
    val intent = Intent(activity, CompleteProfileActivity::class.java)
    intent.putExtra("navigation", "bottomsheet_facebook_option")
    intent.putExtra("campaignId", arguments?.getInt("campaignId"))
    startActivity(intent)

    dismiss()
  }

  private fun openInstagramConnect() {
    val intent = Intent(activity, CompleteProfileActivity::class.java)
    intent.putExtra("navigation", "bottomsheet_instagram_option")
    intent.putExtra("campaignId", arguments?.getInt("campaignId"))
    startActivity(intent)

    dismiss()
  }

  /**
   * stepId!! holds for every caller: both ids are read from the same arguments bundle, so whenever
   * campaignId is non-null stepId is too, with 0 if its key is absent.
   */
  private fun trackEvent(campaignId: Int, stepId: Int?, event: String) {
    val jsonObject = HashMap<String, Any>()
    jsonObject["CampaignID"] = campaignId
    jsonObject["StepID"] = stepId!!
    (activity as BaseActivity).analyticsManager.trackEventWithParams(event, jsonObject)
  }

  private fun configureSheetHeight(di: DialogInterface) {
    val dialog = di as BottomSheetDialog

    val rootView = bottomSheetBinding.root

    val behavior = dialog.behavior
    // Setting the peek height to the laid-out root height makes the sheet open showing all its
    // content.
    behavior.peekHeight = rootView.height
  }

  private fun onSubmitClicked(campaignId: Int?, stepId: Int?, view: View) {
    // The submitted option comes from the radio buttons' checked state at tap time, not from the
    // last id seen by onOptionChecked.
    if (bottomSheetBinding.radioBtn1.isChecked) {
      campaignId?.let { trackEvent(it, stepId, "CTA_IS_BasicConnect") }
      openInstagramConnect()
      // Dismissing runs onDismiss, so a successful submit logs the choice event followed by
      // "CTA_IS_Close".
      dismiss()
    } else if (bottomSheetBinding.radioBtn2.isChecked) {
      campaignId?.let { trackEvent(it, stepId, "CTA_IS_GraphConnect") }
      openFacebookConnect()
      dismiss()
    } else {
      // The button's context serves here because the sheet stays open and the binding is still
      // live.
      val toast = Toast.makeText(bottomSheetBinding.cardTitle.context,
          "Please choose at least one option", Toast.LENGTH_LONG)
      toast.show()
    }
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  private fun onSkipClicked(campaignId: Int?, stepId: Int?, view: View) {
    // Skip logs its own event and then, through onDismiss, "CTA_IS_Close" as well; the close icon
    // logs only the latter.
    campaignId?.let { trackEvent(it, stepId, "CTA_IS_Skip") }

    dismiss()
  }

  private fun onOptionChecked(
    campaignId: Int?,
    stepId: Int?,
    group: RadioGroup,
    checkedId: Int
  ) {
    // Any other id, such as -1 when the group is cleared, leaves the views unchanged.
    when (checkedId) {
      R.id.personalRadioButton -> {
        campaignId?.let { trackEvent(it, stepId, "CTA_IS_Personal") }
        bottomSheetBinding.cardTitle.visibility = View.VISIBLE
        bottomSheetBinding.cardLaibility.visibility = View.GONE
        bottomSheetBinding.cardTitle.text = getString(R.string.next)
        bottomSheetBinding.cardTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Padding is reset to zero so that no indent left by the professional branch remains.
        bottomSheetBinding.cardTitle.setPaddingRelative(0, 0, 0, 0)
      }
      R.id.professionalRadioButton -> {
        campaignId?.let { trackEvent(it, stepId, "CTA_IS_Professional") }
        bottomSheetBinding.cardTitle.visibility = View.VISIBLE
        bottomSheetBinding.cardLaibility.visibility = View.VISIBLE
        bottomSheetBinding.cardTitle.text = getString(R.string.connect_with_facebook)
        val drawableLeft =
          ContextCompat.getDrawable(bottomSheetBinding.radioBtnGroup.context, R.drawable.ic_facebook)
        drawableLeft?.let {
          bottomSheetBinding.cardTitle.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        // The start padding is in pixels and is applied even when the Facebook drawable cannot be
        // loaded.
        bottomSheetBinding.cardTitle.setPaddingRelative(50, 0, 0, 0)
      }
    }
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
        R.layout.bottomsheet_instagram_connect_step_detail, container, false)

    // The dialog already exists during onCreateView, so the height adjustment is registered before
    // the sheet first shows.
    dialog?.setOnShowListener { configureSheetHeight(it) }

    val campaignId = arguments?.getInt("campaignId")
    val stepId = arguments?.getInt("stepId")
    // Example: arguments holding campaignId 7 and no stepId log "SL_IS" with CampaignID 7 and
    // StepID 0. No arguments at all log nothing.
    campaignId?.let { trackEvent(it, stepId, "SL_IS") }

    bottomSheetBinding.cardImageView.setOnClickListener { onCloseClicked(it) }
    bottomSheetBinding.cardFooter.setOnClickListener { onSkipClicked(campaignId, stepId, it) }
    // Option changes only restyle the button and log; nothing is opened until cardTitle is tapped.
    bottomSheetBinding.radioBtnGroup.setOnCheckedChangeListener { group, checkedId ->
      onOptionChecked(campaignId, stepId, group, checkedId)
    }
    bottomSheetBinding.cardTitle.setOnClickListener { onSubmitClicked(campaignId, stepId, it) }

    return bottomSheetBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val campaignId = arguments?.getInt("campaignId")
    val stepId = arguments?.getInt("stepId")
    // Reads the ids again from the arguments, which gives the same values that onCreateView
    // captured.
    campaignId?.let { trackEvent(it, stepId, "CTA_IS_Close") }
  }

  override fun onStart() {
    super.onStart()
    // The parent is the sheet container; clearing its background lets the layout's own background
    // show.
    val bottomSheet = view?.parent as View
    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
  }

  override fun onClick(v: View) {}
}
