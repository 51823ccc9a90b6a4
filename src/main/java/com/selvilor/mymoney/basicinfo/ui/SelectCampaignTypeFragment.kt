/*
 * Onboarding fork screen where the user picks "review", "instagram" or "both" as the campaign
 * type. The remote config key "onborading_no_options" decides whether the "both" card is hidden
 * (value "2") or shown, and which impression event is logged. Each choice logs its own event,
 * saves the selection in SplashViewModel and navigates with
 * LaunchBasicInfoDirections.actionLaunchBasicInfo, passing that type string and null as the second
 * argument.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.FragmentSelectCampaignTypeBinding
import app.navigation2.navigateIfCurrentDestination
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCampaignTypeFragment : Hilt_SelectCampaignTypeFragment() {

    private var binding: FragmentSelectCampaignTypeBinding? = null
    private val getBinding: FragmentSelectCampaignTypeBinding get() = binding!!

    private val viewModel by viewModels<SplashViewModel>()
    /**
     * Only reads values the singleton already holds. No fetch happens here, so the result depends
     * on an earlier fetch and activation.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_campaign_type, container, false)
        val sView = getBinding.root

        val onboarding_no_options = remoteConfig.getString("onborading_no_options")
        // Only the exact string "2" hides the card. Any other value, such as "3", keeps it visible
        // and logs SL_onboarding_fork_b.
        if (onboarding_no_options == "2") {
            (activity as BaseActivity).analyticsManager.trackEvent("SL_onboarding_fork")
            getBinding.cardView.visibility = View.GONE
        } else {
            (activity as BaseActivity).analyticsManager.trackEvent("SL_onboarding_fork_b")
            getBinding.cardView.visibility = View.VISIBLE
        }

        // productView selects review, productFeature1 selects instagram and cardView selects both.
        getBinding.productView.setOnClickListener {
            onReviewClicked(it)
        }
        getBinding.productFeature1.setOnClickListener {
            onInstagramClicked(it)
        }
        getBinding.cardView.setOnClickListener {
            onBothClicked(it)
        }


        return sView
    }

    /**
     * The three handlers differ only in event name and type string, and each one saves the
     * selection before navigating.
     */
    private fun onReviewClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_onboarding_fork_review")
        viewModel.setOnboardingCampaignTypeSelection("review")
        navigateIfCurrentDestination(
            LaunchBasicInfoDirections.actionLaunchBasicInfo("review", null)
        )
    }

    private fun onInstagramClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_onboarding_fork_IG")
        viewModel.setOnboardingCampaignTypeSelection("instagram")
        navigateIfCurrentDestination(
            LaunchBasicInfoDirections.actionLaunchBasicInfo("instagram", null)
        )
    }

    private fun onBothClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_onboarding_fork_both")
        viewModel.setOnboardingCampaignTypeSelection("both")
        navigateIfCurrentDestination(
            LaunchBasicInfoDirections.actionLaunchBasicInfo("both", null)
        )
    }


    /**
     * Clearing the binding releases the view hierarchy, so getBinding must not be used after this
     * point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
