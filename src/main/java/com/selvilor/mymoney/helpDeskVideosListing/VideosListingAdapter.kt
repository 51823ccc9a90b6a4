/*
 * Shows help-desk video entries in a RecyclerView, one row per item with a thumbnail and a title,
 * and opens a video player screen when a row that has an uploaded video URL is tapped. The adapter
 * inflates a fresh binding for each new row and passes the item at each position to the inner view
 * holder. The holder uses the adapter's context both to load images and to navigate. That context
 * must be a BaseActivity, because the click handler casts it to reach analytics and navigation and
 * would throw otherwise.
 */
package com.selvilor.mymoney.helpDeskVideosListing

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemsVideosListingBinding

import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.auth.videosListing.VideosListingItem

class VideosListingAdapter(val context: Context, private val items: List<VideosListingItem.CollectionItem?>) : RecyclerView.Adapter<VideosListingAdapter.VideosListingViewHolder>() {

    override fun onBindViewHolder(holder: VideosListingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosListingAdapter.VideosListingViewHolder {
        val binding = ItemsVideosListingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideosListingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holder is an inner class so that it can read the adapter's context for Glide and for the
     * click handler.
     */
    inner class VideosListingViewHolder(
        private val binding: ItemsVideosListingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: VideosListingItem.CollectionItem?) {
            // A null item gives a null thumbnail model; only a placeholder drawable is set here,
            // so no separate error image is configured.
            Glide.with(context).load(item?.itemInfo?.thumbnail).placeholder(R.drawable.default_article).into(binding.thumbnailView)
            binding.titleView.text = item?.itemInfo?.title
            // Opens the video player for items that have an uploaded video URL
            binding.root.setOnClickListener {
                if (item != null) {
                    // Rows without item info or an uploaded URL ignore taps entirely. The video
                    // id, however, is not checked and may be put into the bundle as null.
                    if (item.itemInfo != null && item.itemInfo.uploadedUrl != null) {
                        (context as BaseActivity).analyticsManager.trackEvent("CTA_HV_Video")
                        val bundle = Bundle()
                        bundle.putString("url", item.itemInfo.uploadedUrl)
                        bundle.putString("videoId", item.itemInfo.id)
                        (context).navigateToWithBundle(
                            context as Context,
                            VideoPlayerActivity::class.java,
                            bundle, false
                        )
                    }
                }
            }
        }
    }

}
