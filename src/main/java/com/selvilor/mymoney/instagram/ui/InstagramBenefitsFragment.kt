/*
 * Builds one page of the benefits pager. The "object" argument picks its heading and its analytics
 * event. The page wires three click targets: one opens a video player, one opens Instagram and
 * falls back to any viewer of the same address, and one opens a profile screen with switch-account
 * extras. Handlers that log analytics cast the host activity to BaseActivity. onResume does this
 * inside a try block, so a failure there is only logged.
 */
package com.selvilor.mymoney.instagram.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ProfileSummaryBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.base.BaseFragment
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import logging.Logger

class InstagramBenefitsFragment  : BaseFragment() {
    private var _binding: ProfileSummaryBinding? = null
    private val binding: ProfileSummaryBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding  = DataBindingUtil.inflate<ProfileSummaryBinding>(
            inflater, R.layout.fragment_instagram_benefits, container, false
        )
        val rootView = binding.root

        // This is null only when there is no arguments Bundle. A Bundle without the key returns 0,
        // so it gets the first heading. Any other value, including null, gets the second heading.
        val pos = arguments?.getInt("object")
        if (pos != null && pos == 0) {
            binding.nameTextView.text = getString(R.string.instagram_benefit_heading)
        }
        else{
            binding.nameTextView.text = getString(R.string.instagram_benefit_heading_1)
        }

        binding.closeImageView.setOnClickListener(::openVideoPlayer)

        binding.firstCardView.setOnClickListener(::openInstagramApp)
        binding.secondCardView.setOnClickListener(::openSwitchAccount)

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // A null activity or a failed cast ends up here and is only logged, so the screen keeps
        // running.
        try {
            val pos = arguments?.getInt("object")
            if (pos != null && pos == 0) {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_IT_CreatorBenefits")
            }
            else {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_IT_BusinessBenefits")
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }
    private fun openVideoPlayer(view: View) {
        // When the fragment is detached, context is null and the tap does nothing.
        context?.let {
            val intent = Intent(it, VideoPlayerActivity::class.java)
            intent.putExtra("url","https://videos.example/new-videos/v1/60d5848fe4fcd1529d2ac456/video_original.mp4")
            startActivity(intent)
        }
    }

    private fun openInstagramApp(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IT_IGOutbound")
        val uri = Uri.parse("http://instagram.com/")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)

        // Limits resolution to that one package. If it is not installed, startActivity throws
        // ActivityNotFoundException.
        likeIng.setPackage("com.instagram.android")

        // The catch retries with the same address and no package, so any app that handles it, such
        // as a browser, can open it.
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            // Instagram app not installed: open in browser instead
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/"))
            )
        }
    }

    private fun openSwitchAccount(view : View){
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IT_IGConnect")
        // The target screen receives the "type" and "action" string extras.
        val intent = Intent(context, ProfileDetailActivity::class.java)
        intent.putExtra("type", "53")
        intent.putExtra("action", "switchAccount")
        context?.startActivity(intent)
    }

}
