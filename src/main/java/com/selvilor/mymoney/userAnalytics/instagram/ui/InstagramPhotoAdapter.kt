/*
 * Binds Instagram media thumbnails into a list and reports taps through a callback. The type
 * string sets the mode: "all_image_post" and "all_video_post" show the whole list. Any other type
 * shows at most four cells, and when there are more than four items the fourth cell carries a "+
 * more" overlay. A tap passes the view, position, type, an action of "view_all" or "view_details",
 * and the full list to clickListener.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramImagesModel

import app.binding.InstaImagesItemBinding

class InstagramPhotoAdapter(private val photoList: List<InstagramImagesModel>,
                            private val type:String,
                            private val clickListener: (view: View, position: Int, postType:String,action:String,photo:List<InstagramImagesModel>) -> Unit) :
    RecyclerView.Adapter<InstagramPhotoAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = InstaImagesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewHolder(binding)
    }

    /**
     * Example: with 10 items, type "video" shows 4 cells, and type "all_video_post" shows all 10.
     */
    override fun getItemCount(): Int {
        return when (type) {
            "all_image_post","all_video_post" -> photoList.size
            else -> if (photoList.size > 4) {
                4
            } else {
                photoList.size
            }
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photoList[position], position)
    }

    inner class PhotoViewHolder(private val binding: InstaImagesItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: InstagramImagesModel, position: Int) {
            binding.root.setBackgroundResource(R.color.transparent)
            val baseUrl = "https://storage.cloud.google.com/instagram-data-1"
            val newBaseUrl = "https://socialcdn.example"
            // Only the storage prefix is swapped and the rest of the path is kept; a null
            // mediaLink stays null.
            val imageUrl = item.mediaLink?.replace(baseUrl, newBaseUrl)

            Glide.with(binding.root.context).load(imageUrl).placeholder(R.color.appGray)
                .into(binding.shapeImage)

            // Visibility is set in both branches because recycled holders would otherwise keep the
            // state of their previous item.
            if(type =="video" || type =="all_video_post") {
                binding.actionImage.visibility = View.VISIBLE
            } else {
                binding.actionImage.visibility = View.GONE
            }
            // Index 3 is the last cell of the four-cell preview, so the overlay signals hidden
            // items; onClick uses the same test to choose "view_all".
            if (position==3&&photoList.size > 4 && type != "all_image_post" && type != "all_video_post") {
                binding.captionText.visibility = View.VISIBLE
                binding.captionText.text = "+ ${binding.captionText.context.resources.getString(R.string.all_more)}"
                binding.card.visibility = View.VISIBLE
            }else{
                binding.captionText.visibility = View.GONE
                binding.card.visibility = View.GONE
            }
        }

        override fun onClick(view: View?) {
            // The position is read at tap time, so it reflects where the holder is now rather than
            // where it was bound.
            var action = when (adapterPosition == 3 && photoList.size > 4 &&
                    type != "all_image_post" && type != "all_video_post") {
                true -> "view_all"
                false -> "view_details"
            }
            if (view != null) {
                clickListener(view,adapterPosition,type,action,photoList)
            }
        }
    }
}
