/*
 * Shows picked media plus an add tile in a RecyclerView. Items whose type is "ADD" use the tile
 * layout, and all other items use a photo layout. Tapping the tile calls
 * OnMediaClickListener.onAddClick, and tapping a photo's icon removes that item. photoList is the
 * caller's own mutable list, so removals change it in place.
 */
package com.selvilor.mymoney.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAddPhotoBinding
import app.binding.PhotoItemBinding
import upload.MediaItem
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R

class PostMediaAdapter(private val photoList: MutableList<MediaItem>,
    private val postMediaClickEvent: OnMediaClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int {
    return photoList.size
  }

  // 0 is the "add photo" tile, 1 is a picked photo
  override fun getItemViewType(position: Int): Int {
    return if (photoList[position].type != "ADD") {
      1
    } else 0
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewHolder: RecyclerView.ViewHolder
    if (viewType == 0) {
      val binding: ItemAddPhotoBinding = ItemAddPhotoBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
      viewHolder = AddMediaViewHolder(binding)
    } else {
      val binding: PhotoItemBinding = PhotoItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false)
      viewHolder = MediaViewHolder(binding)
    }

    return viewHolder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    // The add tile has no data to bind.
    when (holder) {
      is AddMediaViewHolder -> {
      }
      is MediaViewHolder -> {
        val photo = photoList[position]
        holder.bind(photo)
      }
    }
  }


  fun interface OnMediaClickListener {
    fun onAddClick()
  }
  inner class AddMediaViewHolder(private val binding: ItemAddPhotoBinding):
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    init {
      binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
      v?.let {
        postMediaClickEvent?.onAddClick()
      }
    }
  }

  inner class MediaViewHolder(private val binding: PhotoItemBinding):
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    init {
      binding.root.setOnClickListener(this)
      binding.iconView.setOnClickListener(this)
    }

    fun bind(media: MediaItem) {
      // Glide shows the appGray color until the image at media.url loads.
      Glide.with(itemView.context)
        .load(media.url)
        .placeholder(R.color.appGray)
        .into(binding.photoView)
    }

    override fun onClick(v: View?) {
      // Only the icon removes an item, and taps on the rest of the photo do nothing. The position
      // check skips rows that are already being removed.
      if (v == binding.iconView && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
        photoList.removeAt(absoluteAdapterPosition)
        // notifyDataSetChanged rebinds every row, so items after the removed one shift down a
        // position.
        notifyDataSetChanged()
      }
    }
  }
}
