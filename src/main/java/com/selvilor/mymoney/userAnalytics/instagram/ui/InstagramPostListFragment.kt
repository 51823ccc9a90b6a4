/*
 * Lists Instagram image or video posts in a four-column grid that requests ten more items each
 * time the user scrolls near the end. The position argument picks the mode: 0 means images and
 * anything else means videos. It decides both the adapter's type string and which view-model
 * request is made. Results arrive through the matching LiveData observer, which appends to the
 * shared items list, refreshes the adapter and advances page. Tapping a post opens
 * InstagramPostDialogFragment with the post's fields packed into a Bundle.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerOnlyBinding
import app.data.Resource
import app.navigation2.SpacingDecoration
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.common.EndlessRecyclerOnScrollListener
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramImagesModel
import com.selvilor.mymoney.userAnalytics.instagram.InstagramEngagementViewModel
import logging.Logger

class InstagramPostListFragment : Hilt_InstagramPostListFragment() {

    private var _binding: RecyclerOnlyBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter:InstagramPhotoAdapter

    /**
     * Count of pages appended so far; loadPage turns it into the next 1-based item range.
     */
    private var page = 0

    private val viewModel: InstagramEngagementViewModel by viewModels()

    /**
     * Passed to the adapter by reference, so observers append here and then notify the adapter
     * instead of replacing the list.
     */
    private val items = mutableListOf<InstagramImagesModel>()

    /**
     * Clicks whose clickType equals "view_all", ignoring case, do nothing; every other click opens
     * the dialog for mediaDataList[index].
     */
    private val onItemClick =  { view: View, index: Int, mediaType: String, clickType: String, mediaDataList: List<InstagramImagesModel> ->
        if(!clickType.equals("view_all",true)) {
            Log.e("dwada", "vsss")
            showPostDialog(mediaDataList[index])
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instagram_post_list, container, false)
        val view = binding.root
        // A missing position argument counts as 0, so the fragment then shows images.
        val position = arguments?.getInt("position",0)
        adapter = if(position == 0){
            InstagramPhotoAdapter(items,"all_image_post",onItemClick)
        }else{
            InstagramPhotoAdapter(items,"all_video_post",onItemClick)
        }

        val layoutManager = GridLayoutManager(activity,4)

        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            val spacingInPixels = this@InstagramPostListFragment.resources.getDimensionPixelSize(R.dimen.space_10)
            addItemDecoration(SpacingDecoration(spacingInPixels))
            setAdapter(this@InstagramPostListFragment.adapter)
            // onLoadMore ignores the counts it is given and requests the range derived from page.
            addOnScrollListener(object:EndlessRecyclerOnScrollListener(layoutManager) {
                override fun onLoadMore(totals:Int, receivedItem:Int, view:RecyclerView) {
                    loadPage()
                }
            })
        }
        observeData()
        if(position == 0)
            // The first request is always items 1 through 10, matching what loadPage computes
            // while page is still 0.
            viewModel.getInstaImagesPagination(1,10)
        else
            viewModel.getInstaVideosPagination(1,10)
        return view
    }

    private fun loadPage(){
        // Ranges are inclusive and ten long: with page at 1 after the first success, from is 11
        // and to is 20.
        val from = page * 10 + 1
        val to = from + 10 - 1
        if(arguments?.getInt("position",0) == 0 )
            viewModel.getInstaImagesPagination(from,to)
        else
            viewModel.getInstaVideosPagination(from,to)
    }

    /**
     * Image and video posts are tracked under different events, chosen by whether the media type
     * is a carousel album.
     */
    private fun showPostDialog(item: InstagramImagesModel) {
        if (item.mediaType == "CAROUSEL_ALBUM")
            (activity as BaseActivity).analyticsManager.trackEvent("SL_IGIP_IP")
        else
            (activity as BaseActivity).analyticsManager.trackEvent("SL_IGVP_VP")

        val dialog = InstagramPostDialogFragment()
        val bundle = Bundle()
        bundle.putString("imageUrl",item.mediaLink)
        // Null counts are left out of the bundle, so the dialog falls back to 0 for them.
        item.videoViews?.let {
            bundle.putInt("viewCount",it)
        }
        item.likes?.let {
            bundle.putInt("likesCount",it)
        }
        item.comments?.let {
            bundle.putInt("commentCount",it)
        }
        bundle.putString("campaignName", item.campaignName)
        bundle.putString("mediaType", item.mediaType)
        dialog.arguments = bundle
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.show(childFragmentManager, "Instagram Post")
    }

    /**
     * Both observers are registered in every mode, but each mode issues requests for only one
     * type, so in practice just one of them receives data.
     */
    private fun observeData() {
        viewModel.imagesResult().observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let{ response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // Only a non-empty result whose first element is non-null is appended; an
                        // empty page leaves page unchanged, so the next scroll asks for the same
                        // range again.
                        response.data?.data?.result?.let { data ->
                            if (data.isNotEmpty() && data[0] != null) {
                                try {
                                    items.addAll(data)
                                    adapter.notifyDataSetChanged()
                                    // Incremented only after a successful append, so a failed or
                                    // empty response never skips a range.
                                    page++
                                } catch (ex: java.lang.Exception) {
                                    Logger.d(ex)
                                }
                            }
                        }
                    }
                    // Errors and authentication failures both go to showError, and only when they
                    // carry a message.
                    Resource.Status.ERROR -> response.message?.let { it1 -> this.showError(it1) }
                    Resource.Status.AUTHENTICATION_FAILURE -> response.message?.let { it1 -> this.showError(it1) }
                    else -> {
                    }
                }
            }
        }
        viewModel.videosResult().observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let{ response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        response.data?.data?.result?.let { data ->
                            if (data.isNotEmpty() && data[0] != null) {
                                try {
                                    items.addAll(data)
                                    adapter.notifyDataSetChanged()
                                    page++
                                } catch (ex: java.lang.Exception) {
                                    Logger.d(ex)
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> response.message?.let { it1 -> this.showError(it1) }
                    Resource.Status.AUTHENTICATION_FAILURE -> response.message?.let { it1 -> this.showError(it1) }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-view event is sent on every resume, choosing the image or video event by the
        // same position check.
        if(arguments?.getInt("position",0) == 0)
            (activity as BaseActivity).analyticsManager.trackEvent("SL_IG_IP")
        else
            (activity as BaseActivity).analyticsManager.trackEvent("SL_IG_VP")
    }
}
