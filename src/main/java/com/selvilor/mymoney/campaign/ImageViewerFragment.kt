/*
 * Inflates fragment_image_viewer as ImageRowBinding and lets Glide load the mediaUrl of the
 * "mediaItem" argument into firstImageView. The url is passed on even when the argument is
 * missing.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ImageRowBinding
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseFragment
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem

class ImageViewerFragment : BaseFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: ImageRowBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_viewer, container, false)

        val viewRoot = binding.root

        val mediaObj: PersonalCampaignItem.MediaData? =
            arguments?.getParcelable("mediaItem")

        Glide.with(binding.firstImageView).load(mediaObj?.mediaUrl).into(binding.firstImageView)

        return viewRoot
    }
}
