/*
 * Shows a paged list of help-desk videos for the collection whose id arrives in the launching
 * intent's "id" extra. onCreate builds the view binding and points the adapter at the shared items
 * list. It attaches a scroll listener that calls fetchVideos, requests the first page, then
 * observes the view model's result. Each successful response appends the first result's collection
 * items to that list and refreshes the header texts. Loading blocks touches; errors show a toast,
 * and an authentication failure also logs out.
 */
package com.selvilor.mymoney.helpDeskVideosListing

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HelpDeskVideosBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.R
import com.selvilor.mymoney.common.EndlessScrollListener
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.videosListing.VideosListingItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpDeskVideosActivity : Hilt_HelpDeskVideosActivity(),View.OnClickListener {
    private var _binding: HelpDeskVideosBinding? = null
    /**
     * Non-null only between onCreate and onDestroy; reading it outside that span throws.
     */
    val binding: HelpDeskVideosBinding get() = _binding!!
    private var page = 0
    /**
     * The adapter holds this same list, so appending here and calling notifyDataSetChanged is what
     * shows new rows; it is never cleared.
     */
    private val items = mutableListOf<VideosListingItem.CollectionItem?>()
    lateinit var adapter : VideosListingAdapter
    private val viewModel by viewModels<VideosListingViewModel>()

    private fun bindClickListeners(){
        binding.imageView.setOnClickListener(this)
    }
    // Requests the next page as an inclusive range of item positions
    private fun fetchVideos() {
        var start = 0
        var end = 10

        if (page ==0){
            start =  0
        }
        else{
            // Worked example: page 1 gives start 11 and end 20, and page 2 gives 21 and 30; page 0
            // keeps the defaults 0 and 10.
            start = (page * end)+1
            end+=start-1
        }
        // Throws if the intent has no "id" extra. The page counter advances right after each
        // request, whatever the response.
        viewModel.getVideosListing(intent.getStringExtra("id")!!,start,end)
        page++
    }

    private fun observeViewModel(){
        viewModel.result.observe(this) {
            onVideosStateChanged(it)
        }
    }

    private fun onVideosStateChanged(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                binding.progressBar.showProgressBar()
                setNotTouchable()
            }
            Resource.Status.SUCCESS -> {
                binding.progressBar.hideProgressBar()
                clearNotTouchable()
                try {
                    (resource.data as BaseResponse<VideosListingItem>?)?.data?.result?.let{
                       if (it.isNotEmpty() && it[0]!=null){
                           // A null collectionItems throws here; the empty catch then skips the
                           // adapter refresh for that response.
                           items.addAll( (it[0] as VideosListingItem).collectionItems!!)
                           binding.descriptionText.text = (it[0] as VideosListingItem).name
                           binding.titleText.text = (it[0] as VideosListingItem).summary
                           binding.durationText.text = ((it[0] as VideosListingItem).totalCollectionItems).toString() +" "+ getString(R.string.all_videos)
                       }
                    }
                    adapter.notifyDataSetChanged()
                }
                catch (e: Exception){}
            }
            Resource.Status.ERROR -> {
                binding.progressBar.hideProgressBar()
                clearNotTouchable()
                resource.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                binding.progressBar.hideProgressBar()
                clearNotTouchable()
                resource.message?.let { showToast(it) }
                logout()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = HelpDeskVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = VideosListingAdapter(this,items)
        binding.videosRecycler.adapter = adapter
        // The cast needs the recycler to already have a LinearLayoutManager, for example one set
        // in the layout.
        binding.videosRecycler.addOnScrollListener(EndlessScrollListener({ fetchVideos() },binding.videosRecycler.layoutManager as LinearLayoutManager))
        fetchVideos()
        observeViewModel()
        bindClickListeners()

    }

    override fun onDestroy() {
        super.onDestroy()
        this._binding = null
    }

    override fun onClick(view: View?) {
        when(view){
            binding.imageView ->{
                finishWithoutTransition()
            }
        }
    }
}
