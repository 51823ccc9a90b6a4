package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import dagger.hilt.android.AndroidEntryPoint
import databinding.StepCaptionBinding
import databinding.StepFooterBinding
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import logging.Logger
import app.data.Resource
import app.data.Resource.Status
import util.ColoredBulletSpan
import event.Event

@AndroidEntryPoint
class StepDetailFragment : Hilt_StepDetailFragment(), androidx.core.app.b_2.f_2 {

    // ── Views ─────────────────────────────────────────────────────────────────
    private var binding3: StepCaptionBinding? = null
    private var footerBinding: StepFooterBinding? = null

    // ── State ─────────────────────────────────────────────────────────────────
    private var step: PersonalCampaignItem.Step? = null
    private val proofs: MutableList<UploadedProof.Proof> = mutableListOf()

    private var isSubmitting = false


    private var purchaseProductDialog: PurchaseProductDialogFragment? = null

    companion object {
        // Asks for the Instagram connection when the profile has no Instagram user name
        // and no approval is pending.
        private fun onProfileStateChanged(fragment: StepDetailFragment, event: Event) {
            val resource = event.getContentIfNotHandled() as Resource?
            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> {
                        val activity = fragment.activity as AppCompatActivity
                        // Touches stay blocked until a later SUCCESS, ERROR or
                        // AUTHENTICATION_FAILURE clears them, so each of those branches has to
                        // call clearNotTouchable.
                        setNotTouchable(activity)
                        val bar = fragment.binding.progressBar
                        showProgressBar(bar)
                    }

                    Status.SUCCESS -> {
                        val activity = fragment.activity as AppCompatActivity
                        clearNotTouchable(activity)
                        val bar = fragment.binding.progressBar
                        hideProgressBar(bar)
                        val response = resource.data as BaseResponse?
                        if (response?.data?.result?.get(0)?.socialProfile?.instaGramUserName.isNullOrBlank() && response?.data?.result?.get(0)?.socialProfile?.instaHandleApprovalPending != "1") {
                            fragment.stepDetailViewModel.observeInstagramConnected().i(fragment.viewLifecycleOwner) { loadFlag: Boolean ->
                                onLoadFlagChanged(fragment, loadFlag)
                            }
                        }
                    }
                    Status.ERROR -> {
                        val message = resource.message
                        if (message != null) {
                            fragment.showMessage(message)
                        }
                        val activity = fragment.activity as AppCompatActivity
                        clearNotTouchable(activity)
                        val bar2 = fragment.binding.progressBar
                        hideProgressBar(bar2)
                    }
                    Status.AUTHENTICATION_FAILURE -> {
                        val bar3 = fragment.binding.progressBar
                        hideProgressBar(bar3)
                        // This branch casts the host to BaseActivity, so the fragment must sit in
                        // a BaseActivity here or the cast throws.
                        val activity2 = fragment.activity as BaseActivity
                        clearNotTouchable(activity2)
                        val message2 = resource.message
                        if (message2 != null) {
                            fragment.showMessage(message2)
                        }

                        val baseActivity = fragment.activity as BaseActivity
                        // The message is shown and the screen unblocked before logout, while the
                        // host activity is still in place.
                        baseActivity.logout()
                    }
                    else -> {}
                }
            }
        }

        // Keeps the parent from taking the touch events while the caption field has focus.
        private fun onCaptionTouch(fragment: StepDetailFragment, view : View, event: MotionEvent): Boolean {
            // binding3 must be inflated before any caption touch arrives; the caption touch is
            // handled only while the caption field has focus.
            if (fragment.binding3!!.inputEditText.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // For this action code the parent may intercept again and the event is consumed;
                // any other action is passed on with interception still disallowed.
                if ((event.action and 255) == 8) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
            return false
        }

        private fun onLoadFlagChanged(fragment: StepDetailFragment, loadFlag: Boolean) {
            if (!loadFlag) {
                fragment.showInstagramConnectSheet()
            }
            fragment.stepDetailViewModel.observeInstagramConnected().o(fragment.viewLifecycleOwner)
        }

        private fun onCaptionClick(fragment: StepDetailFragment, view: View) {
            try {
                // A failed copy is only logged; the user gets no message.
                fragment.copyToClipboard("caption", fragment.binding3!!.inputEditText.text.toString())
            } catch (e: Exception) {
                Logger.log(e)
            }
        }

        private fun onFinishStateChanged(fragment: StepDetailFragment, resource: Resource) {
            when (resource.status) {
                Status.LOADING -> {
                    val activity = fragment.activity as AppCompatActivity
                    setNotTouchable(activity)
                    val bar = fragment.binding.progressBar
                    showProgressBar(bar)
                }
                Status.SUCCESS -> {
                    val activity = fragment.activity as AppCompatActivity
                    clearNotTouchable(activity)
                    val bar = fragment.binding.progressBar
                    hideProgressBar(bar)

                    // If starting HomeActivity throws, the exception is logged and the current
                    // activity is not finished.
                    try {
                        val intent = Intent(fragment.activity, HomeActivity::class.java)
                        intent.addFlags(268468224)
                        fragment.startActivity(intent)
                        val activity2 = fragment.activity
                        activity2?.finish()
                    } catch (e: Exception) {
                        Logger.log(e)
                    }
                }
                Status.ERROR -> {
                    val activity = fragment.activity as AppCompatActivity
                    clearNotTouchable(activity)
                    val message = resource.message
                    if (message != null) {
                        fragment.showMessage(message)
                    }
                    val bar = fragment.binding.progressBar
                    hideProgressBar(bar)
                }
                Status.AUTHENTICATION_FAILURE -> {
                    val bar2 = fragment.binding.progressBar
                    hideProgressBar(bar2)
                    val activity2 = fragment.activity as BaseActivity
                    clearNotTouchable(activity2)
                    val message2 = resource.message
                    if (message2 != null) {
                        fragment.showMessage(message2)
                    }

                    val baseActivity = fragment.activity as BaseActivity
                    baseActivity.logout()
                }
                else -> {}
            }
        }
    }

    private fun deleteProof(proof: UploadedProof.Proof) {
                step?.let {
                    // The analytics event is sent only when both the step and its campaignId are
                    // present; the delete request goes out either way.
                    it.campaignId?.let { campaignId -> trackAnalyticsEvent(campaignId.toInt(), step?.id, step?.deliverableType, "CTA_SD_DeleteImage") }
                }
                stepDetailViewModel.deleteProof(proof.id)
    }

    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()

    private fun formatHtml(html: String): CharSequence {
        // Any parse failure yields empty text instead of propagating, so callers always get a
        // CharSequence.
        val spanned = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }.trim()
        } catch (e: Exception) {
            SpannableString("")
        }
        // Pixel sizes depend on screen density; at 1.5, 3 dp is 4.5 px and becomes 4, since toInt
        // truncates.
        val bulletRadiusPx      = dpToPx(3)
        val bulletLeadingGapPx  = dpToPx(8)
        val bulletColorResId    = com.selvilor.mymoney.R.color.appBlack
        val mutable = SpannableStringBuilder(spanned)
        // getSpans returns an array, so removing and adding spans inside the loop does not affect
        // which spans are visited.
        val bulletSpans = mutable.getSpans(0, mutable.length, BulletSpan::class.java)
        for (span in bulletSpans) {
            val start = mutable.getSpanStart(span)
            val end   = mutable.getSpanEnd(span)
            mutable.removeSpan(span)
            // Each BulletSpan is swapped for a ColoredBulletSpan over the same range; the original
            // span flags are not kept.
            mutable.setSpan(
                ColoredBulletSpan(bulletRadiusPx, bulletLeadingGapPx, bulletColorResId),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return mutable
    }



}
