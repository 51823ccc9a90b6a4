/*
 * Shows a paged list of notifications with infinite scroll and swipe-to-refresh. onCreateView
 * gives the adapter the view model's own result list, so rows appended in handleResult show up
 * after notifyDataSetChanged. Every page request goes through loadNotifications, which asks the
 * view model to fetch and then observes its LiveData. handleResult appends each successful page
 * and stores the cursor for the next request. The loading flag keeps the scroll listener to one
 * request at a time.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.NotificationList
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.NotificationListBinding
import event.Event

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it must not be used outside the view's
     * lifetime.
     */
    private var binding: NotificationListBinding? = null
    private var adapter: NotificationAdapter? = null
    private var lastPage = false
    /**
     * True while a scroll-triggered page is in flight; handleResult clears it on SUCCESS and ERROR
     * but not on LOADING or AUTHENTICATION_FAILURE.
     */
    private var loading = false
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var manager: LinearLayoutManager? = null
    private val notificationViewModel: NotificationListViewModal by viewModels()
    private val TAG = "NotificationFragment"

    /**
     * showLoader tells whether loadNotifications opened the progress dialog, so that only those
     * requests close it. When contentIfNotHandled gives null, the method returns without changing
     * anything.
     */
    private fun handleResult(showLoader: Boolean, consumableNewsDataEvent: Event<Resource<BaseResponse<NotificationList>?>?>?) {
        val resource = consumableNewsDataEvent!!.contentIfNotHandled ?: return
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                loading = false
                // The next page is requested with "<id>_<createdTime>" of the last pagination
                getViewModel().cursor = (resource.data!!.data!!.pagination?.id
                        + "_"
                        + resource.data!!.data!!.pagination?.createdTime)
                // Appends to the list the adapter holds, so earlier pages stay and the new page
                // follows them.
                getViewModel().result!!.addAll(resource.data!!.data!!.result!!)
                if (showLoader) (requireActivity() as BaseActivity).hideProgressDialog()
                // The empty text shows only when no rows have been loaded at all, not when one
                // page comes back empty after others.
                if (getViewModel().result!!.size > 0) {
                    binding!!.emptyText.visibility = View.GONE
                } else binding!!.emptyText.visibility = View.VISIBLE
                adapter?.notifyDataSetChanged()
            }
            Resource.Status.LOADING -> Log.e(TAG, "show loader")
            Resource.Status.ERROR -> {
                // Cleared here so the scroll listener may request the page again.
                loading = false
                if (showLoader) (activity as BaseActivity).hideProgressDialog()
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                if (showLoader) (activity as BaseActivity).hideProgressDialog()
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    private fun getViewModel(): NotificationListViewModal {
        return notificationViewModel
    }

    private fun setupScrollListener() {
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    visibleItemCount = manager!!.childCount
                    totalItemCount = manager!!.itemCount
                    firstVisibleItem = manager!!.findFirstVisibleItemPosition()
                    // Load the next page once the end of the list is visible
                    if (!loading && !lastPage) {
                        // Example: childCount 5, first visible position 10 and itemCount 15 give 5
                        // + 10 >= 15, so the next page is requested.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            // Set before the request so that further scroll events during the same
                            // fetch do not start another one.
                            loading = true
                            loadNotifications(false)
                        }
                    }
                }
            }
        })
    }

    private fun setupRefresh() {
        binding!!.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { refresh() })
    }

    private fun refresh() {
        // Clearing the shared list and the cursor makes the next request start from the beginning.
        // The adapter is told at once so it does not keep showing the old rows.
        getViewModel().result!!.clear()
        getViewModel().cursor = ""
        adapter?.notifyDataSetChanged()
        // Stops the swipe spinner right away. The progress dialog from loadNotifications(true)
        // shows the loading instead.
        binding!!.swipeRefresh.isRefreshing = false
        loadNotifications(true)
    }

    private fun getBinding(): NotificationListBinding? {
        return binding
    }

    fun getLayoutManager(): LinearLayoutManager? {
        return manager
    }

    private fun loadNotifications(showLoader: Boolean) {
        if (showLoader) (requireActivity() as BaseActivity).showProgressDialog()
        // Starts the fetch with the view model's current cursor. 15 is passed as the page
        // argument.
        getViewModel().getNotificationList(15)
        // Old observers are removed first, so only one is left. It captures this call's showLoader
        // value.
        getViewModel().getResultLiveData().removeObservers(viewLifecycleOwner)
        getViewModel().getResultLiveData().observe(viewLifecycleOwner) { aBoolean -> handleResult(showLoader, aBoolean) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification,
            container,
            false
        )
        val root: View = binding!!.root
        binding!!.setViewModel(getViewModel())
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).analyticsManager.trackEvent("SL_NF")
            manager = LinearLayoutManager(activity)
            // The adapter gets a reference to the view model's list, not a copy, so changes made
            // in handleResult and refresh reach it.
            adapter = NotificationAdapter(activity, getViewModel().result)
            binding!!.recyclerView.layoutManager = manager
            binding!!.recyclerView.adapter = adapter
        }
        // Loads only when the list is empty. If the view model still holds rows and a cursor, for
        // example after the view is recreated, those are shown again without a new request.
        if (getViewModel().result!!.size == 0) loadNotifications(true)
        setupScrollListener()
        setupRefresh()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()

        // Builds the toolbar's up and title handling from the navigation graph, with no drawer.
        // The fallback returns false when navigating up has nowhere to go.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupWithNavController(getBinding()!!.toolbar, navController, appBarConfiguration)
    }
}
