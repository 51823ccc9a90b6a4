/*
 * Shows a campaign search screen: once stored user preferences arrive, it builds the list adapter
 * from the config's referral amount, wires the buttons and an endless-scroll listener, and starts
 * observing search results. A search starts from the clearImage button, which resets paging and
 * the shared campaigns list, and each later scroll asks SearchViewModel for the next range with
 * the current keyword. Results from the view model's LiveData are appended to campaigns and pushed
 * to the adapter. Errors show a toast, and authentication failures also log out.
 */
package com.selvilor.mymoney.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBinding
import app.data.Resource
import com.google.gson.Gson
import com.selvilor.mymoney.campaign.CampaignAdapter
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.common.EndlessScrollListener
import com.selvilor.mymoney.network.campaign.CampaignItem
import com.selvilor.mymoney.network.config.ConfigModel
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel

class SearchActivity : Hilt_SearchActivity(), View.OnClickListener {
    private var _binding: SearchBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so use it only between onCreate and onDestroy.
     */
    val binding: SearchBinding
        get() = _binding!!
    private val searchViewModel: SearchViewModel by viewModels()
    /**
     * Number of ranges already requested for the current keyword; loadNextPage reads it to pick
     * the range and then increments it.
     */
    private var pageOffset = 0
    /**
     * Holds every page of results for the current keyword; the adapter is given this list, and
     * onClick clears it for a new search.
     */
    private val campaigns = ArrayList<CampaignItem>()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    lateinit var adapter: CampaignAdapter
    /**
     * The analytics event is sent only when campaignId is non-null, but the detail screen opens
     * either way.
     */
    private val onCampaignClick: (View, Int, CampaignItem) -> Unit = { view, position, campaignItem ->
        campaignItem.campaignId?.let { sendCampaignEvent(it, "CTA_AC_ViewMore") }
        val intent = Intent(this, CampaignDetailActivity::class.java)
        intent.putExtra("campaignId", campaignItem.campaignId)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SearchBinding.inflate(layoutInflater)
        val rootView = binding.root

        // All screen setup waits for the first preferences emission, because the adapter needs the
        // config's referral amount.
        userProfileViewModel.getUserPreferencesLiveData().observe(this) {
            val config = Gson().fromJson(it.configData, ConfigModel::class.java)
            adapter = CampaignAdapter(campaigns, totalCount = config.referral?.amount, onCampaignClick)
            setContentView(rootView)
            bindClickListeners()
            val recyclerView = binding.recyclerView
            recyclerView.adapter = adapter
            val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val onScrollListener: EndlessScrollListener = EndlessScrollListener({ loadNextPage() }, layoutManager)
            recyclerView.addOnScrollListener(onScrollListener)
            // Registered only after adapter is assigned, since the SUCCESS branch uses the
            // lateinit adapter.
            observeSearchResults()
            // Removing the observer after the first emission keeps setup from running again and
            // adding duplicate scroll listeners and observers.
            userProfileViewModel.getUserPreferencesLiveData().removeObservers(this)
        }

    }

    private fun bindClickListeners() {
        binding.clearImage.setOnClickListener(this)
        binding.backImage.setOnClickListener(this)
    }

    private fun loadNextPage() {
        val range: Int = 10
        var start: Int
        var end: Int
        // Ranges requested: 0-10, then 11-20, 21-30, ...
        if (pageOffset == 0) {
            start = 0
            end = start + range
        } else {
            // For pageOffset 2: start = 2*10+1 = 21 and end = 21+10-1 = 30.
            start = (pageOffset * range) + 1
            end = start + range - 1
        }
        // The field is read on every page, so paging uses whatever text is there at scroll time.
        val keyword: String = binding.searchEditText.text.toString().trim()
        searchViewModel.getForYouCampaignList(start, end, keyword)
        // Incremented as soon as the request is issued, before any result arrives.
        pageOffset++
    }

    private fun sendCampaignEvent(campaignId: Int, eventName: String) {
        val params = HashMap<String, Any>()
        params["CampaignID"] = campaignId
        analyticsManager.trackEventWithParams(eventName, params)
    }

    private fun observeSearchResults() {
        searchViewModel.result.observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }

                Resource.Status.SUCCESS -> {
                    it.data?.data?.result?.let {
                        // Only a non-empty list whose first item is non-null is appended; the
                        // adapter is refreshed either way.
                        if (it.isNotEmpty() && it[0] != null) {
                            campaigns.addAll(it)
                        }
                    }
                    adapter.updateItems(campaigns)
                    adapter.notifyDataSetChanged()
                    hideProgressDialog()
                }

                Resource.Status.ERROR -> {
                    it.message?.let { it1 -> showToast(it1) }
                    hideProgressDialog()
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    it.message?.let { it1 -> showToast(it1) }
                    hideProgressDialog()
                    logout()
                }

                else -> {
                }
            }

        }
    }

    override fun onClick(view: View?) {
        if (view == binding.clearImage) {
            val keyword: String = binding.searchEditText.text.toString().trim()
            if (keyword.isEmpty()) {
                showToast("Enter keyword to search")
            } else {
                // Resetting both makes a new keyword start again from the first range.
                pageOffset = 0
                campaigns.clear()
                loadNextPage()
            }
        } else if (view == binding.backImage) {
            finishWithoutTransition()
        }
    }
}
