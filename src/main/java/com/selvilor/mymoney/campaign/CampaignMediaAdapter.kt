/*
 * Shows a list of campaign media, each item as a photo page or a video page chosen by its
 * mediaType. getItemViewType maps each item to a view type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder hands the item to bindPhoto or bindVideo. Photo rows load
 * the image with Glide. Video rows commit a VideoViewerFragment into the row's container through
 * the activity's fragment manager, so the context passed in must be a BaseActivity. Both holders
 * forward taps to clickListener with the tapped view, its position and the media item.
 */
package com.selvilor.mymoney.campaign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import app.binding.ImageViewerItemBinding
import app.binding.VideoViewerItemBinding

class CampaignMediaAdapter(
  private var context: Context,
  private var mediaList: List<PersonalCampaignItem.MediaData>,
  private val clickListener: (view: View, position: Int, mediaData: PersonalCampaignItem.MediaData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two values
   * must stay distinct.
   */
  private val photoViewType = 0
  private val videoViewType = 1

  inner class PhotoViewHolder(private val binding: ImageViewerItemBinding) :
      RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Listeners are set once when the holder is created; the handler reads adapterPosition at tap
     * time, so it stays correct after the holder is rebound to another position.
     */
    init {
      binding.apply {
        closeImage.setOnClickListener(this@PhotoViewHolder)
        titleText.setOnClickListener(this@PhotoViewHolder)
      }
    }

    fun bindPhoto(mediaItem: PersonalCampaignItem.MediaData) {
      binding.apply {
        // Shows a 1-based position over the total, e.g. position 2 in a list of 5 reads "3/5".
        captionText.text = "${adapterPosition.plus(1)}/${mediaList.size}"
        Glide.with(zoomImage).load(mediaItem.mediaUrl).into(zoomImage)

        // Every bind resets these two visibilities, so a recycled row always starts in the same
        // state.
        closeImage.visibility = GONE
        titleText.visibility = VISIBLE
      }
    }

    override fun onClick(p0: View?) {
      // The item is looked up by the current adapterPosition rather than captured at bind time.
      p0?.let { clickListener(it, adapterPosition, mediaList[adapterPosition]) }
    }
  }

  inner class VideoViewHolder(private val binding: VideoViewerItemBinding) :
      RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    init {
      binding.apply {
        thumbnail.setOnClickListener(this@VideoViewHolder)
        titleText.setOnClickListener(this@VideoViewHolder)
        // Each row's container gets an id of its own, so its video goes into this row.
        container.id = View.generateViewId()
      }
    }

    fun bindVideo(mediaItem: PersonalCampaignItem.MediaData) {
      binding.apply {
        // Same 1-based counter as the photo caption, e.g. position 0 of 3 reads "1/3".
        subtitleText.text = "${adapterPosition.plus(1)}/${mediaList.size}"
        // Each video bind replaces the fragment in this row's container, passing the URL under
        // "videoUrl".
        val videoFrag: Fragment = VideoViewerFragment()
        // Throws ClassCastException if context is not a BaseActivity.
        val transaction = (context as BaseActivity).supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        bundle.putString("videoUrl", mediaItem.mediaUrl)
        videoFrag.arguments = bundle
        // commit() schedules the transaction, so the fragment attaches after this bind returns
        // rather than immediately.
        transaction.replace(container.id, videoFrag).commit()

        thumbnail.visibility = GONE
        titleText.visibility = VISIBLE
      }
    }

    override fun onClick(p0: View?) {
      p0?.let { clickListener(it, adapterPosition, mediaList[adapterPosition]) }
    }
  }

  override fun getItemCount(): Int = mediaList.size

  override fun getItemViewType(position: Int): Int {
    // mediaType 1 selects video; 0 and any other value, e.g. 2, fall back to the photo layout.
    return when (mediaList[position].mediaType) {
      0 -> photoViewType
      1 -> {
        videoViewType
      }
      else -> photoViewType
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is PhotoViewHolder) {
      holder.bindPhoto(mediaList[position])
    } else if (holder is VideoViewHolder) {
      holder.bindVideo(mediaList[position])
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      photoViewType -> {
        val itemBinding = ImageViewerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        PhotoViewHolder(itemBinding)
      }
      videoViewType -> {
        val itemBinding = VideoViewerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        VideoViewHolder(itemBinding)
      }
      else -> {
        val itemBinding = ImageViewerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        PhotoViewHolder(itemBinding)
      }
    }
  }
}
