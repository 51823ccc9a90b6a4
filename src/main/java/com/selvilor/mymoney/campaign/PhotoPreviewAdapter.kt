/*
 * Shows each media item in one captioned layout; there is a single view type. bind loads the image
 * into secondaryImageView, sets a caption built from all titles and subtitles, shows
 * primaryImageView while the item's description reports downloading, and shows the overlay when
 * mediaType equals selectedType. Clicks on the root, primaryImageView or subtitleTextView go to
 * clickListener with the view, the position and the whole photos list.
 */
package com.selvilor.mymoney.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem.MediaData

import app.binding.CaptionMediaBinding

class PhotoPreviewAdapter(
    private val photos: List<MediaData>,
    private val clickListener: (View, Int, List<MediaData>) -> Unit,
    private val titles: List<String>?,
    private val subtitles: List<String>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            val data = photos[position]
            // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool
            // for reuse at another position.
            holder.setIsRecyclable(false)
            holder.bind(data)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CaptionMediaBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        return PhotoViewHolder(binding)
    }

    /**
     * The mediaType value that turns on the overlay in bind.
     */
    private val selectedType = 1
    inner class PhotoViewHolder(
        private val binding: CaptionMediaBinding,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.primaryImageView.setOnClickListener(this)
            binding.subtitleTextView.setOnClickListener(this)
        }

        fun bind(item: MediaData) {
            binding.root.setBackgroundResource(R.color.transparent)
            Glide
                .with(itemView.context)
                .load(item.mediaUrl)
                .placeholder(R.color.appGray)
                .into(binding.secondaryImageView)

            // The caption is the same for every item: it joins all titles and all subtitles rather
            // than picking one per position. For example, titles ["A","B"] and subtitles ["x"]
            // give "A B x". Both lists null or empty hides both text views.
            if (!titles.isNullOrEmpty() || !subtitles.isNullOrEmpty()) {
                val title = titles?.joinToString(" ")

                binding.titleTextView.text =
                    title + " " + subtitles?.joinToString(" ")

                binding.titleTextView.visibility = View.VISIBLE
                binding.subtitleTextView.visibility = View.VISIBLE
            } else {
                binding.titleTextView.visibility = View.GONE
                binding.subtitleTextView.visibility = View.GONE
            }

            // The == true check means a null description or a null downloading flag hides the
            // image.
            if (item.mediaDescription?.downloading == true) {
                binding.primaryImageView.visibility = View.VISIBLE
            } else {
                binding.primaryImageView.visibility = View.GONE
            }

            // Only items whose mediaType is 1 get the overlay; any other value hides it.
            if (item.mediaType == selectedType) {
                binding.overlayImageView.visibility = View.VISIBLE
            } else {
                binding.overlayImageView.visibility = View.GONE
            }
        }


        override fun onClick(v: View?) {
            if (v != null) {
                clickListener.invoke(v, adapterPosition, photos)
            }
        }
    }
}
