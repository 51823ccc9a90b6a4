/*
 * Shows a paged list of the user's personal campaigns, loaded through
 * PersonalCampaignListViewModel and drawn by PersonalCampaignAdapter. onCreateView resets paging,
 * builds the adapter over the shared campaignItems list, asks for the first page, wires
 * pull-to-refresh and endless scrolling to loadNextPage, and then observes the view model's feed.
 * Each successful response is appended to campaignItems, which the adapter reads directly, so the
 * adapter is refreshed with notifyDataSetChanged rather than being given a new list. Clicks on a
 * card, its tasks link or its action views log an analytics event and open a detail screen through
 * the parent HomeFragment's launcher.
 */
package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.common.EndlessScrollListener
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.task.ui.TaskActivity
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.RefreshListBinding
import app.navigation2.hideProgressBar
import app.navigation2.showProgressBar

@AndroidEntryPoint
class PersonalCampaignListFragment : Hilt_PersonalCampaignListFragment() {

    /**
     * Created in onCreateView and holds a reference to campaignItems, so it must not be used
     * before the view is created.
     */
    lateinit var adapter: PersonalCampaignAdapter
    /**
     * Counts the pages already requested; it is reset to 0 on view creation and on refresh.
     */
    private var pageIndex: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView, so getBinding works only inside that
     * window.
     */
    private var binding: RefreshListBinding? = null
    /**
     * Mutated in place and shared with the adapter, so any change needs an adapter notify to reach
     * the screen.
     */
    private val campaignItems: MutableList<PersonalCampaignItem> = mutableListOf()
    private val viewModel by viewModels<PersonalCampaignListViewModel>()
    /**
     * Picks the action by the clicked view's id and launches through HomeFragment's
     * searchResultLauncher, so the result goes back to the parent; if there is no parent fragment,
     * nothing is launched.
     */
    private val itemClickListener: (View, Int, PersonalCampaignItem) -> Unit = { view: View, _: Int, item: PersonalCampaignItem ->
        if (view.id == R.id.rootView) {
            item.id?.let { logCtaEvent(it, "CTA_MC_CampaignCard") }
            val intent = Intent(context, CampaignDetailActivity::class.java)
            intent.putExtra("campaignId", item.id)
            (parentFragment as HomeFragment?)?.searchResultLauncher?.launch(intent)
        } else if(view.id == R.id.viewTaskTextView) {
            item.id?.let { logCtaEvent(it, "CTA_MC_ViewTasks") }
            val intent = Intent(context, TaskActivity::class.java)
            intent.putExtra("campaignId", item.id)
            (parentFragment as HomeFragment?)?.searchResultLauncher?.launch(intent)
        } else if(view.id == R.id.takeActionTextView1 || view.id == R.id.takeActionTextView2 ||
                view.id == R.id.takeActionTextView3 || view.id == R.id.takeActionTextView4 ||
                view.id == R.id.takeActionTextView5) {
            // The action views do nothing, and log nothing, when the item has no active step.
            if(item.activeStep != null) {
                item.id?.let { logCtaEvent(it, "CTA_MC_Action") }
                val intent = Intent(context, StepDetailActivity::class.java)
                intent.putExtra("stepId", item.activeStep!!)
                (parentFragment as HomeFragment?)?.searchResultLauncher?.launch(intent)
            }
        }
    }
    private fun getBinding(): RefreshListBinding {
        return binding!!
    }

    // Requests the next 1-based range of 10 items
    private fun loadNextPage() {
        // For example, pageIndex 0 requests items 1 to 10 and pageIndex 1 requests 11 to 20.
        val offset = pageIndex * 10 + 1
        val limit = offset + 10 - 1
        viewModel.getMyFeedList(offset, limit)
        // Advances when the request is sent rather than when it returns, so repeated scroll
        // triggers ask for the following pages even while an earlier one is still loading.
        pageIndex++
    }

    /**
     * Sends the campaign id as "CampaignID" under the given event name, and requires the host
     * activity to be a BaseActivity.
     */
    private fun logCtaEvent(id: Int, sourceGA: String) {
        val extraParams = HashMap<String, Any>()
        extraParams["CampaignID"] = id
        (activity as BaseActivity).analyticsManager.trackEventWithParams(sourceGA, extraParams)
    }

    /**
     * Clears the list and notifies the adapter before loading page one, so old rows are gone
     * before new ones are appended. The refresh spinner stops at once because the feed observer
     * shows loading through progressBar. Old scroll listeners are removed so that only one new
     * EndlessScrollListener stays attached.
     */
    private fun onRefresh(binding: RefreshListBinding) {
        pageIndex = 0
        campaignItems.clear()
        adapter.notifyDataSetChanged()
        loadNextPage()
        binding.refreshLayout.isRefreshing = false
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(EndlessScrollListener({ loadNextPage() }, layoutManager))
    }

    private fun observeFeed(binding: RefreshListBinding) {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on the next onCreateView.
        viewModel.feed.observe(
            viewLifecycleOwner
        ) {
            handleFeedState(binding, it)
        }
    }

    private fun handleFeedState(
        binding: RefreshListBinding,
        resource: Resource<BaseResponse<PersonalCampaignItem>>
    ) {
        when (resource.status) {
            Resource.Status.LOADING -> binding.progressBar.showProgressBar()

            Resource.Status.ERROR -> {
                binding.progressBar.hideProgressBar()
                resource.message?.let { showMessage(it) }
            }
            Resource.Status.SUCCESS -> {
                binding.progressBar.hideProgressBar()
                // Appends only a non-empty page whose first entry is non-null, so an empty page
                // past the end leaves the list unchanged.
                resource.data?.data?.result?.let {
                    if (it.isNotEmpty() && it[0] != null)
                        campaignItems.addAll(it)
                }
                adapter.notifyDataSetChanged()
                // After any successful load, an empty list shows the message view in place of the
                // list.
                if (campaignItems.isEmpty()) {
                    binding.messageTextView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.messageTextView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
            // Shows any message and then logs out through the host activity.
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
        // The first page is requested before the observer is attached, and LiveData still delivers
        // its latest value once the observer becomes active.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_personal_campaign_list, container,
            false
        )
        val root = getBinding().root
        // Resets paging because the fragment can outlive its view, which would otherwise keep the
        // old items and page count.
        pageIndex = 0
        campaignItems.clear()
        adapter = PersonalCampaignAdapter(campaignItems, itemClickListener)
        loadNextPage()
        val binding = getBinding()
        binding.refreshLayout.setOnRefreshListener { onRefresh(binding) }
        binding.recyclerView.adapter = adapter
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(EndlessScrollListener({ loadNextPage() }, layoutManager))
        observeFeed(getBinding())
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Logs a screen-view event each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).analyticsManager.trackEvent("SL_MC")
    }
}
