/*
 * Shows one Instagram post in a dialog: its image, campaign name, likes, comments and, for media
 * other than carousel albums, a view count. All values come from the fragment's arguments, which
 * the caller sets before showing it. onCreateView inflates the layout, reads the arguments and
 * fills the views in one pass. The binding lives from onCreateView until onDestroy, and a click on
 * labelThree logs an event and closes the dialog.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.SettingsRowBinding
import app.navigation2.setDialogWidthPercent
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

class InstagramPostDialogFragment : DialogFragment() {
    private var _binding: SettingsRowBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, since the backing field is null then.
     */
    private val binding get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(this, 90)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_instagram_post, container, false)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IG_PD")

        // Keys the caller left out fall back to an empty string or 0, so an omitted count shows as
        // "0"; with no arguments at all, each value is null and its label reads "null".
        val imageUrl = arguments?.getString("imageUrl","")
        val viewCount = arguments?.getInt("viewCount",0)
        val likesCount = arguments?.getInt("likesCount",0)
        val commentCount = arguments?.getInt("commentCount",0)
        val campaignName = arguments?.getString("campaignName","")
        val mediaType = arguments?.getString("mediaType","")

        // Swaps one storage URL prefix for a CDN prefix before loading; a URL without that prefix
        // passes through unchanged, and the gray placeholder shows until the image arrives.
        Glide.with(binding.iconThree).load(imageUrl?.replace("https://storage.cloud.google.com/instagram-data-1","https://socialcdn.selvilor.com"))
            .placeholder(R.color.appGray).into(binding.iconThree)

        binding.labelOne.text=campaignName
        binding.valueText.text = likesCount.toString()
        binding.labelTwo.text = commentCount.toString()
        // Carousel albums hide the view-count label and both icons; any other media type,
        // including an empty one, shows them filled with viewCount.
        if(mediaType == "CAROUSEL_ALBUM"){
            binding.iconFive.visibility= View.GONE
            binding.labelFour.visibility = View.GONE
            binding.iconFour.visibility = View.GONE
        }else{
            binding.iconFive.visibility = View.VISIBLE
            binding.labelFour.visibility = View.VISIBLE
            binding.labelFour.text = viewCount.toString()
            binding.iconFour.visibility =  View.VISIBLE
        }

        // labelThree acts as the close control, logging the close event before dismissing.
        binding.labelThree.setOnClickListener {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_IGPD_Close")
            dismiss()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
