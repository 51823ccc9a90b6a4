/*
 * Shows a bottom-sheet dialog listing why the user cannot join a campaign. The reasons arrive as
 * an HTML string argument; they are parsed into styled text and each bullet span is swapped for a
 * ColoredBulletSpan before display. Opening the sheet logs a view event with the campaignId
 * argument, and tapping the status image closes it.
 */
package com.selvilor.mymoney.campaign

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Html.fromHtml
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.StatusBinding
import androidx.core.content.ContextCompat
import util.ColoredBulletSpan
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

class CampaignIneligibilityBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: StatusBinding? = null

    private val binding get() = _binding!!

    /**
     * Scales by screen density and truncates; at density 3.0, 8 dp gives 24 px.
     */
    private fun dpToPx(dp: Int): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                resources.displayMetrics
            ).toInt()

    /**
     * Any exception while parsing gives empty text, so the sheet still opens.
     */
    private fun formatIneligibilityReasons(htmlString: String?): CharSequence {

        val spanned = try {
            val htmlSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
            else
                @Suppress("DEPRECATION")
                fromHtml(htmlString)

            // Trims the surrounding whitespace that block-level HTML tags leave.
            htmlSpanned.trim()
        } catch (e: Exception) {
            SpannableString("")
        }

        // A mutable copy is needed so spans can be removed and added.
        val spannedString = SpannableStringBuilder(spanned)

        val bulletSpans: Array<BulletSpan> = spannedString.getSpans(
                0,
                spannedString.length,
                BulletSpan::class.java
        )

        // Change bullet color to black
        for (bulletSpan: BulletSpan in bulletSpans) {
            // The range is read before removal, because after removal the span no longer has a
            // position.
            val spanStart = spannedString.getSpanStart(bulletSpan)
            val spanEnd = spannedString.getSpanEnd(bulletSpan)

            spannedString.removeSpan(bulletSpan)

            // The replacement covers the same range, with sizes converted from 3 dp and 8 dp for
            // the current screen.
            spannedString.setSpan(
                ColoredBulletSpan(dpToPx(3), dpToPx(8), ContextCompat.getColor(requireContext(), R.color.appBlack)),
                spanStart,
                spanEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return spannedString
    }

    private fun trackIneligibilityView(campaignId: Int) {
        val params = HashMap<String, Any>()
        params["CampaignID"] = campaignId
        (activity as BaseActivity).analyticsManager.trackEventWithParams("SL_IR", params)
    }

    /**
     * Sets the peek height to the root's measured height so the collapsed sheet shows all of the
     * content.
     */
    private fun setPeekHeightOnShow(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = binding.root

        bottomSheetDialog.behavior.peekHeight = bottomSheet.height
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onClick(view: View?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ineligibility_bottomsheet, container, false)

        dialog?.setOnShowListener {
            setPeekHeightOnShow(it)
        }

        // Null only when there are no arguments; a missing key with arguments present gives 0,
        // which is still tracked.
        val campaignId = arguments?.getInt("campaignId")
        val ineligibilityReasons = arguments?.getString("ineligibilityReasons")
        binding.titleText.text = formatIneligibilityReasons(ineligibilityReasons)

        campaignId?.let {
            trackIneligibilityView(it)
        }

        binding.statusImage.setOnClickListener { onCloseClick(it) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept in memory.
        _binding = null
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
