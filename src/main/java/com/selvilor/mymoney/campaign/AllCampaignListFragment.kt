package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.common.EndlessScrollListener
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.CampaignItem
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import com.selvilor.mymoney.util.DatePickerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.CampaignListBinding
import app.navigation2.hideProgressBar
import app.navigation2.showProgressBar

/**
 * The "All for you" tab: the campaigns the user can apply to, a page of 10 at a time. Campaigns
 * shown on screen are kept as pending impressions until flushImpressions sends them as one event.
 */
@AndroidEntryPoint
class AllCampaignListFragment : Hilt_AllCampaignListFragment(), DatePickerFragment.DateSelectionListener {

    lateinit var adapter: CampaignAdapter
    private var page: Int = 1
    private var binding: CampaignListBinding? = null
    private val campaignItems: MutableList<CampaignItem> = mutableListOf()
    private val viewModel by viewModels<AllCampaignListViewModel>()
    private val coachmarkSharedViewModel: CoachmarkSharedViewModel by activityViewModels()
    private val pendingImpressions: MutableSet<Int> = linkedSetOf()
    private var selectedPosition: Int = 0
    private var endlessScrollListener: EndlessScrollListener? = null

    /**
     * A campaign card opens its detail through the parent HomeFragment's launcher, so a RESULT_OK
     * from the detail refreshes the home screen. The date text of a date poll opens the picker.
     */
    private val itemClickListener: (View, Int, CampaignItem) -> Unit = { view: View, position: Int, item: CampaignItem ->
        if (view.id == R.id.dateTextView) {
            selectedPosition = position
            activity?.supportFragmentManager?.let {
                DatePickerFragment.newForCampaignList(this).show(it, "datePicker")
            }
        } else if (item.itemType == REFERABLE_ITEM_TYPE) {
            // A referable campaign's card opens its referral screen.
            val intent = Intent(context, ReferableCampaignDetailActivity::class.java)
            intent.putExtra("campaignId", item.campaignId ?: item.id?.toIntOrNull() ?: 0)
            startActivity(intent)
        } else {
            val campaignId = item.campaignId ?: item.id?.toIntOrNull()
            if (campaignId != null) {
                logCtaEvent(campaignId, "CTA_AC_CampaignCard")
                val intent = Intent(context, CampaignDetailActivity::class.java)
                intent.putExtra("campaignId", campaignId)
                (parentFragment as HomeFragment?)?.searchResultLauncher?.launch(intent)
            }
        }
    }

    private fun getBinding(): CampaignListBinding {
        return binding!!
    }

    private fun loadNextPage() {
        // The referable campaigns come once, with the first page, as cards of their own type.
        if (page == 1) viewModel.fetchReferableCampaigns(1, PAGE_SIZE)
        viewModel.getCampaignList(page, PAGE_SIZE)
        // Advanced when the request is sent, so the next scroll trigger asks for the next page.
        page++
    }

    private fun logCtaEvent(id: Int, event: String) {
        val extraParams = HashMap<String, Any>()
        extraParams["CampaignID"] = id
        (activity as BaseActivity?)?.analyticsManager?.trackEventWithParams(event, extraParams)
    }

    /**
     * Adds the campaigns now on screen to the pending impressions; each campaign counts once per
     * flush.
     */
    private fun recordImpressions() {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        for (i in first..minOf(last, campaignItems.size - 1)) {
            val item = campaignItems[i]
            (item.campaignId ?: item.id?.toIntOrNull())?.let { pendingImpressions.add(it) }
        }
    }

    /**
     * Sends the pending impressions as one event and starts a new batch. Nothing is sent when no
     * campaign was shown since the last flush.
     */
    fun flushImpressions() {
        recordImpressions()
        if (pendingImpressions.isEmpty()) return
        val extraParams = HashMap<String, Any>()
        extraParams["CampaignIDs"] = pendingImpressions.joinToString(",")
        extraParams["Count"] = pendingImpressions.size
        (activity as BaseActivity?)?.analyticsManager?.trackEventWithParams("Campaign_Impressions", extraParams)
        pendingImpressions.clear()
    }

    private fun onRefresh(binding: CampaignListBinding) {
        page = 1
        campaignItems.clear()
        adapter.updateItems(campaignItems.toList())
        loadNextPage()
        binding.swipeRefresh.isRefreshing = false
        endlessScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val listener = EndlessScrollListener({ loadNextPage() }, layoutManager)
        endlessScrollListener = listener
        binding.recyclerView.addOnScrollListener(listener)
    }

    private fun handleCampaignList(
        binding: CampaignListBinding,
        resource: Resource<BaseResponse<CampaignItem>>
    ) {
        when (resource.status) {
            Resource.Status.LOADING -> binding.progressBar.showProgressBar()

            Resource.Status.ERROR -> {
                binding.progressBar.hideProgressBar()
                resource.message?.let { showMessage(it) }
            }
            Resource.Status.SUCCESS -> {
                binding.progressBar.hideProgressBar()
                resource.data?.data?.result?.let { campaignItems.addAll(it.filterNotNull()) }
                adapter.updateItems(campaignItems.toList())
                if (campaignItems.isEmpty()) {
                    binding.emptyStateText.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.emptyStateText.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.recyclerView.post { recordImpressions() }
                }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                binding.progressBar.hideProgressBar()
                resource.message?.let { showMessage(it) }
                (activity as BaseActivity).logout()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_all_campaign_list, container,
            false
        )
        val binding = getBinding()
        page = 1
        campaignItems.clear()
        adapter = CampaignAdapter(campaignItems, null, itemClickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { onRefresh(binding) }
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val listener = EndlessScrollListener({ loadNextPage() }, layoutManager)
        endlessScrollListener = listener
        binding.recyclerView.addOnScrollListener(listener)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) recordImpressions()
            }
        })
        viewModel.campaignList.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleCampaignList(binding, it) }
        }
        viewModel.referableCampaigns.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                if (resource.status == Resource.Status.SUCCESS) {
                    resource.data?.data?.result?.filterNotNull()?.forEach { it.itemType = REFERABLE_ITEM_TYPE }
                    handleCampaignList(binding, resource)
                }
            }
        }
        // The home coachmarks (My campaigns, then Profile and Helpdesk) start once, over the feed.
        coachmarkSharedViewModel.observeFlag("coach_home").observe(viewLifecycleOwner) { shown ->
            if (!shown) {
                coachmarkSharedViewModel.updateCoachmarkFlag("coach_home", true)
                coachmarkSharedViewModel.postKey("MyFeed")
            }
        }
        loadNextPage()
        return binding.root
    }

    /**
     * Writes the picked date (dd-MM-yyyy) into the date poll whose date text was tapped and
     * redraws that row.
     */
    override fun onDateSelected(selectedDate: String) {
        campaignItems.getOrNull(selectedPosition)?.pollData?.date = selectedDate
        adapter.notifyItemChanged(selectedPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and the scroll listener outlive the view and would otherwise keep the list.
        binding?.recyclerView?.adapter = null
        endlessScrollListener = null
        binding = null
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val REFERABLE_ITEM_TYPE = 13
    }
}
