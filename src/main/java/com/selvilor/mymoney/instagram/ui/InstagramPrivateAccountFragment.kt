/*
 * Tells the user that their Instagram account is private and moves them on after a single OK tap.
 * Callers that passed "profile" as the from argument go back to HomeActivity in a fresh task.
 * Every other caller goes to the onboarding video for a review campaign. The screen event is
 * logged each time the view is created. Glide loads the animated icon into the binding, and the
 * binding is cleared in onDestroyView.
 */
package com.selvilor.mymoney.instagram.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentInstagramPrivateAccountBinding
import app.navigation2.navigateIfCurrentDestination

@AndroidEntryPoint
class InstagramPrivateAccountFragment : Hilt_InstagramPrivateAccountFragment() {
    private var _binding: FragmentInstagramPrivateAccountBinding? = null
    val binding get() = _binding!!
    val args: InstagramPrivateAccountFragmentArgs by navArgs()

    private fun handleOkClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IG_private_ok")
        // The comparison ignores case, so "Profile" or "PROFILE" also takes this branch.
        if (args.from.equals("profile", true)) {
            val intent = Intent(activity, HomeActivity::class.java)
            // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so
            // pressing back from HomeActivity does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)

            activity?.finish()
        } else {
            navigateIfCurrentDestination(
                this,
                CampaignTypeNavDirections.showCampaignTypeOnboardingVideo(campaignType = "review"),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_instagram_private_account,
            container,
            false,
        )
        val view = binding.root
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IG_private")
        // Binding Glide to the fragment ties the GIF load to the fragment's lifecycle.
        Glide.with(this)
            .asGif()
            .load(R.raw.private_profile)
            .into(binding.cardIcon)
        binding.cardTitle.setOnClickListener { handleOkClick(it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
