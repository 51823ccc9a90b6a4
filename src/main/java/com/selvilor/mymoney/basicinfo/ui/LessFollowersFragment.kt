/*
 * Explains why Instagram campaigns cannot start yet and offers one way to continue. onCreateView
 * picks the title, text and analytics event from errorType. The continue tap then looks at "from".
 * A profile start restarts at home in a fresh task. Any other start moves on to the review
 * campaign onboarding video.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.binding.TipCardBinding
import app.navigation2.navigateIfCurrentDestination
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.instagram.ui.CampaignTypeNavDirections
import dagger.hilt.android.AndroidEntryPoint

/**
 * Why Instagram campaigns can't start yet: errorType 0 is an account under the follower minimum,
 * 1 a handle sent for manual approval. From onboarding the user goes on to review campaigns; from
 * the profile, home.
 */
@AndroidEntryPoint
class LessFollowersFragment : Hilt_LessFollowersFragment() {
    private var _binding: TipCardBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!
    val args: LessFollowersFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_less_followers, container, false)
        (activity as BaseActivity).analyticsManager.trackEvent(if (args.errorType == 0) "SL_IG_less_followers" else "SL_IG_approval_pending")
        // Only 0 means too few followers. Any other value, such as 2, shows the approval-pending
        // text.
        if (args.errorType == 0) {
            binding.primaryText.setText(R.string.less_followers_title)
            binding.descriptionText.setText(R.string.less_followers_description)
        } else {
            binding.primaryText.setText(R.string.instagram_approval_pending_title)
            binding.descriptionText.setText(R.string.instagram_approval_pending_description)
        }
        binding.titleText.setOnClickListener { onContinueClick() }
        return binding.root
    }

    private fun onContinueClick() {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IG_less_followers")
        // The case-insensitive match accepts "Profile" too. A null "from" compares false and
        // continues onboarding.
        if (args.from.equals("profile", true)) {
            val intent = Intent(activity, HomeActivity::class.java)
            // Clearing the task leaves home as the only activity, so Back cannot return to this
            // onboarding.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            activity?.finish()
        } else {
            // The user is sent to review campaigns, whatever Instagram type they chose.
            navigateIfCurrentDestination(this, CampaignTypeNavDirections.showCampaignTypeOnboardingVideo(campaignType = "review"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the binding with the view, after which the binding getter must not be called.
        _binding = null
    }
}
