/*
 * Builds its whole view in code, with no layout file: a horizontal RecyclerView with an inline
 * adapter whose rows are bare ImageViews, each filled by Glide from the MediaData list in the
 * arguments. A PagerSnapHelper makes each fling settle on a single row. The starting row comes
 * from matching selectedUrl against each item's mediaUrl.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem.MediaData

/**
 * Shows the "urls" media list full width, one photo per page, opened at "selectedUrl".
 */
class PhotoListBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing list give an empty list, so the pager shows no rows.
        val urls = arguments?.getParcelableArrayList<MediaData>("urls") ?: arrayListOf()
        val selectedUrl = arguments?.getString("selectedUrl")
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(list)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                // Each row takes the parent RecyclerView's width, and with the snap helper this
                // gives one photo per page; adjustViewBounds lets the height follow the image's
                // aspect ratio.
                image.layoutParams = RecyclerView.LayoutParams(parent.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                image.adjustViewBounds = true
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(urls[position].mediaUrl).into(holder.itemView as ImageView)
            }

            override fun getItemCount(): Int = urls.size
        }
        // indexOfFirst gives -1 when no item matches, and index 0 is already the starting row, so
        // only a positive index scrolls. For example, a match at index 2 opens on the third photo.
        val selected = urls.indexOfFirst { it.mediaUrl == selectedUrl }
        if (selected > 0) list.scrollToPosition(selected)
        return list
    }
}
