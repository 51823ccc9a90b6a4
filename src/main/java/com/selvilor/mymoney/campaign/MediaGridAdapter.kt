/*
 * Shows media items in a RecyclerView with two tile kinds: an "add photo" tile for items whose
 * mediaType is 10 and a photo tile for every other item. getItemViewType maps each item to 0 or 1,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills only photo tiles.
 * Clicks from either kind go to clickListener with the clicked view, the adapter position and the
 * whole photos list, so the caller tells tiles apart by view and position.
 */
package com.selvilor.mymoney.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem

import app.binding.ItemAddPhotoBinding
import app.binding.PhotoItemBinding

class MediaGridAdapter(
    private val photos: List<PersonalCampaignItem.MediaData>,
    private val clickListener: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return photos.size
    }

    // media type 10 marks the "add photo" tile
    override fun getItemViewType(position: Int): Int =
        when (photos[position].mediaType) {
            // For example, mediaType 10 gives type 0 (add tile), while mediaType 1 or 2 gives type
            // 1 (photo tile).
            10 -> 0
            else -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Add tiles carry no per-item data, so only photo tiles are bound.
            !is AddMediaViewHolder -> {
                if (holder is MediaItemViewHolder) {
                    val data = photos[position]
                    holder.bind(data)
                }
            }

            else -> {}
        }
    }

    /**
     * Only viewType 0 inflates the add tile; every other value gets a photo tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ItemAddPhotoBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            AddMediaViewHolder(binding)
        } else {
            val binding =
                PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MediaItemViewHolder(binding)
        }

    }

    /**
     * Both the whole tile and titleView send clicks to the same onClick, so the listener tells
     * them apart by the view it receives.
     */
    inner class MediaItemViewHolder(private val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.titleView.setOnClickListener(this)
        }

        fun bind(item: PersonalCampaignItem.MediaData) {
            // Reset on every bind because holders are recycled between positions.
            binding.root.setBackgroundResource(R.color.transparent)
            Glide
                .with(itemView.context)
                .load(item.mediaUrl)
                .placeholder(R.color.appGray)
                .into(binding.photoView)

            // Only mediaType 1 shows the remove button; any other non-add type, such as 2, hides
            // it.
            if (item.mediaType == 1) {
                binding.removeView.visibility = View.VISIBLE
            } else {
                binding.removeView.visibility = View.GONE
            }

            // Icon and title are always hidden in this adapter, so a recycled view never shows
            // them.
            binding.iconView.visibility = View.GONE
            binding.titleView.visibility = View.GONE
        }

        override fun onClick(v: View?) {
            if (v != null) {
                // The listener gets the full list, not one item, and indexes it by the position
                // itself.
                clickListener.invoke(v, adapterPosition, photos)
            }
        }
    }

    inner class AddMediaViewHolder(
        private val binding: ItemAddPhotoBinding,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v != null) {
                clickListener.invoke(v, adapterPosition, photos)
            }
        }
    }
}
