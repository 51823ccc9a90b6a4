/*
 * Shows the Instagram onboarding screen and sends the user onward from it. The campaign type
 * arrives as a navigation argument. It is passed on to the OCR destination when the user
 * continues, and it also decides whether the skip option is shown. The binding exists only between
 * onCreateView and onDestroyView. Each click handler casts the host activity to BaseActivity to
 * reach analytics or support.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentInstagramOnboardingBinding
import app.navigation2.navigateIfCurrentDestination

@AndroidEntryPoint
class InstagramOnboardingFragment : Hilt_InstagramOnboardingFragment() {
    private var _binding: FragmentInstagramOnboardingBinding? = null
    /**
     * Throws before onCreateView assigns _binding and after onDestroyView clears it, so touch
     * binding only while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: SplashViewModel by viewModels()
    val args: InstagramOnboardingFragmentArgs by navArgs()

    private fun handleContinueClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IGC")
        // Forwards args.campaignType unchanged, so a null type reaches the OCR destination as
        // null.
        navigateIfCurrentDestination(this, InstagramOcrQrDirections.launchOcr(args.campaignType))
    }

    private fun handleBackClick(view: View) {
        (activity as BaseActivity).sendSupportEmail()
    }

    private fun handleSkipBothClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_skip_both_IGC")
        // Skipping always continues as a review campaign, whatever type the arguments carried.
        navigateIfCurrentDestination(
            this,
            InstagramOcrQrDirections.showCampaignTypeOnboardingVideo(
                campaignType = "review",
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_instagram_onboarding,
            container,
            false,
        )
        val view = binding.root
        // Resets the onboarding flag to false every time the view is created, including when the
        // fragment comes back from the back stack.
        viewModel.setOnboardingInstaAddedFlag(false)
        binding.subtitleText.setOnClickListener { handleContinueClick(it) }
        binding.likesText.setOnClickListener { handleBackClick(it) }
        binding.viewsCount.setOnClickListener { handleSkipBothClick(it) }
        // The safe call combined with == true makes a null type count as no match. For example,
        // "both" or "review_both" shows the skip view, while "review" leaves the visibility set by
        // the layout.
        if (args.campaignType?.contains("both") == true) {
            binding.viewsCount.visibility = View.VISIBLE
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Runs on every resume, so each return to this screen logs the event again.
        super.onResume()
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IG_Onboarding")
    }
}
