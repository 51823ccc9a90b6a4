/*
 * Shows a list of video collections in a RecyclerView, giving each row the collection's name,
 * summary, item count and image. Tapping a row opens HelpDeskVideosActivity with those same values
 * in a Bundle. onCreateViewHolder inflates one binding per row, onBindViewHolder hands
 * items[position] to bindCollection, and getItemCount sizes the list from the list passed in.
 */
package com.selvilor.mymoney.campaign

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.helpDeskVideosListing.HelpDeskVideosActivity
import com.selvilor.mymoney.network.campaign.HelpDeskVideosCollectionItem.Collections

import app.binding.VideoCollectionItemBinding

class CollectionAdapter(
    val context: Context,
    private val items: List<Collections>
) : RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder>() {

    /**
     * Inner so that bindCollection can reach the adapter's context, which it uses both for Glide
     * and for navigation.
     */
    inner class CollectionViewHolder(private val binding: VideoCollectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindCollection(item: Collections?) {
            binding.durationText.text = item?.name
            binding.titleText.text = item?.summary?.toString()
            binding.viewCountText.text = item?.totalCollectionItems?.toString()

            // Shows default_article while the image at imageUrl loads.
            Glide.with(context)
                .load(item?.imageUrl)
                .placeholder(R.drawable.default_article)
                .into(binding.thumbnailImage)

            // The listener captures this row's item, so the Bundle carries the tapped row's values
            // under the keys id, title, description and count. Navigation goes through the
            // BaseActivity found as the base context of context, so context must be a
            // ContextWrapper around a BaseActivity or the casts throw.
            binding.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", item?.userCollectionId)
                bundle.putString("title", item?.name)
                bundle.putString("description", item?.summary?.toString())
                bundle.putString("count", item?.totalCollectionItems?.toString())
                ((context as ContextWrapper).baseContext as BaseActivity).navigateToWithBundle(
                    context,
                    HelpDeskVideosActivity::class.java,
                    bundle,
                    false
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        // Inflates without attaching to parent, since RecyclerView attaches the row itself.
        val binding = VideoCollectionItemBinding.inflate(LayoutInflater.from(parent.context))
        return CollectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bindCollection(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
